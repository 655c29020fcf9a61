/*
 * Builds a page-view analytics event for the fuel-and-go service screen, using "unavailable" for a
 * missing status and empty strings for missing store fields.
 */
package unnamed

data class EventFuelAndGoService(
    val fuelAndGoStatus: String?,
    val storeId: String?,
    val storeLocation: String?
) : BaseEvent(
    listOf(
        EventPayload(StoreKey.instance),
        EventMetadata(FuelAndGoScreen.instance),
        TealiumTrackView("fuelandgo_service"),
        GenericEvent("PAGE VIEW"),
        FuelAndGoStatus(fuelAndGoStatus ?: "unavailable"),
        StoreIdAttribute(storeId ?: ""),
        StoreLocationAttribute(storeLocation ?: "")
    )
)
