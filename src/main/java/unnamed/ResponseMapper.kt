package unnamed

import au.com.jalreto.domain.models.fuels.FuelPrice

/**
 * Builds the store locator's search, details and directions events for each screen that opens it
 * (Shop & Go, settings, Pay at pump). A missing search text is sent as an empty string.
 */
object ResponseMapper {
    val mcoSearch: (String?) -> EventParams = { EventStoreLocatorMcoSearch(it ?: "") }
    val settingsSearch: (String?) -> EventParams = { EventStoreLocatorSettingsSearch(it ?: "") }
    val papSearch: (String?) -> EventParams = { EventStoreLocatorPapSearch(it ?: "") }

    val mcoDetails: (StoreLocatorDetailsSuccess) -> EventParams =
        { EventStoreLocatorMcoDetails(it.storeId, fuelTypes(it), fuelPrices(it), it.name) }
    val settingsDetails: (StoreLocatorDetailsSuccess) -> EventParams =
        { EventStoreLocatorSettingsDetails(it.storeId, fuelTypes(it), fuelPrices(it), it.name) }
    val papDetails: (StoreLocatorDetailsSuccess) -> EventParams =
        { EventStoreLocatorPapDetails(it.storeId, fuelTypes(it), fuelPrices(it), it.name) }

    val mcoDirections: (StoreLocatorDetailsSuccess) -> EventParams =
        { EventStoreLocatorMcoDirections(it.storeId, fuelTypes(it), fuelPrices(it), it.name) }
    val settingsDirections: (StoreLocatorDetailsSuccess) -> EventParams =
        { EventStoreLocatorSettingsDirections(it.storeId, fuelTypes(it), fuelPrices(it), it.name) }
    val papDirections: (StoreLocatorDetailsSuccess) -> EventParams =
        { EventStoreLocatorPapDirections(it.storeId, fuelTypes(it), fuelPrices(it), it.name) }

    /** The names of the store's fuels, or null when it lists none. */
    private fun fuelTypes(details: StoreLocatorDetailsSuccess): Array<String>? =
        details.fuelPrices?.map { (it as FuelPrice).name.orEmpty() }?.toTypedArray()

    /** The store's fuel prices as text, in the order of fuelTypes ("" when a price is missing). */
    private fun fuelPrices(details: StoreLocatorDetailsSuccess): Array<String>? =
        details.fuelPrices?.map { (it as FuelPrice).price?.toString().orEmpty() }?.toTypedArray()
}
