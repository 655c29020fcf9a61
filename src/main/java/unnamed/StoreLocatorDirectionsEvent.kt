package unnamed

/**
 * The store locator was shown, opened from Pay at pump.
 */
object StoreLocatorDirectionsEvent : AnalyticsEvent2(
    listOf(
        AppSectionDestination(StoreKey.instance),
        ScreenName(StoreLocatorScreen),
        TealiumTrackView("store_locator_screen"),
        TealiumTypeTrackView("PAGE VIEW"),
    )
)
