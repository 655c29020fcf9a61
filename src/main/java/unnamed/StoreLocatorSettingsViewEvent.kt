package unnamed

/**
 * The store locator was shown, opened from the settings.
 */
object StoreLocatorSettingsViewEvent : AnalyticsEvent2(
    listOf(
        AppSectionDestination(SettingsSection),
        ScreenName(StoreLocatorScreen),
        TealiumTrackView("store_locator_screen"),
        TealiumTypeTrackView("PAGE VIEW"),
    )
)
