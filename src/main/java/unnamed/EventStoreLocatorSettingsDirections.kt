package unnamed

/**
 * Directions to a store were asked for in the store locator opened from the settings. Fuel types and
 * prices are sent only when present.
 */
class EventStoreLocatorSettingsDirections(
    val storeId: String,
    val fuelTypes: Array<String>?,
    val fuelPrices: Array<String>?,
    val locationName: String,
) : EventParams(
    listOfNotNull(
        AppSectionDestination(StoreLocatorSection),
        ScreenName(StoreLocatorScreen),
        TealiumTrackView("get_directions"),
        StoreIdAttribute(storeId),
        StoreLocation(locationName),
        fuelTypes?.let { StoreLocatorFuelTypes(it) },
        fuelPrices?.let { StoreLocatorFuelPrices(it) },
    )
)
