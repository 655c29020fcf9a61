/*
 * Describes the start-filling page-view analytics event as a list of attributes: fixed section,
 * screen and track names, plus the store id, location and pump number.
 */
package unnamed

data class PapStartFillingScreen(
    val storeId: String,
    val storeLocation: String,
    val pumpNo: String
) : AnalyticsEvent(
    listOf(
        AppSectionDestination(StoreKey.instance),
        ScreenName(AnalyticsScreen.StartFilling),
        TealiumTrackView("start_filling_view"),
        TealiumTypeTrackView("PAGE VIEW"),
        StoreIdAttribute(storeId),
        StoreLocationAttribute(storeLocation),
        FuelAndGoPumpNo(pumpNo)
    )
)
