package unnamed

/**
 * The store locator was shown, opened from Shop & Go.
 */
object StoreLocatorSearchEvent : AnalyticsEvent2(
    listOf(
        AppSectionDestination(AppSection.SHOP_AND_GO),
        ScreenName(StoreLocatorScreen),
        TealiumTrackView("store_locator_screen"),
        TealiumTypeTrackView("PAGE VIEW"),
    )
)
