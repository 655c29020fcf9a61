/*
 * An analytics event whose attribute list combines fixed screen markers (the error screen, an
 * "error" view and a "PAGE VIEW" type) with the store, location, pump, payment method,
 * pre-authorisation value and error message given to the constructor.
 */
package unnamed

data class PapOrderFailedScreenViaNotification(
    val storeId: String,
    val storeLocation: String,
    val pumpNo: String,
    val paymentMethod: String,
    val preAuthValue: String,
    val errorMessage: String
) : AnalyticsEvent(
    listOf(
        AppSectionDestination(StoreKey.instance),
        ScreenName(ErrorScreen),
        TealiumTrackView("error"),
        TealiumTypeTrackView("PAGE VIEW"),
        StoreIdAttribute(storeId),
        StoreLocationAttribute(storeLocation),
        FuelAndGoPumpNo(pumpNo),
        FuelAndGoPreAuthValue(preAuthValue),
        PaymentMethodSearchParam(paymentMethod),
        ErrorMessageAttribute(errorMessage)
    )
)
