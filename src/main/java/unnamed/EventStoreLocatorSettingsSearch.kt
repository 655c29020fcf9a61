package unnamed

/**
 * A postcode (or place) was searched in the store locator opened from the settings.
 */
class EventStoreLocatorSettingsSearch(val postcode: String) : EventParams(
    listOf(
        AppSectionDestination(StoreLocatorSection),
        ScreenName(StoreLocatorScreen),
        StoreLocatorPostcodeParam(postcode),
        TealiumTrackView("store_locator_search"),
    )
)
