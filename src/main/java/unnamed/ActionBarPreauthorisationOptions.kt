package unnamed

import android.os.Parcel

/**
 * Pay at pump was closed from the pre-authorisation, with the order chosen so far: the store's id
 * and name, the pump, the amount and the card's brand (the five values its sibling close events
 * carry). A missing value is sent as an empty string.
 */
data class ActionBarPreauthorisationOptions(
    val remainingRedemption: String?,
    val maxRedemption: String?,
    val totalRedemptions: String,
    val totalAmountRedemption: String,
    val cardType: String?,
) : EventParams(
    listOf(
        AppSectionDestination(StoreKey.instance),
        TealiumTrackView("fuelandgo_preauthorisation_close"),
        TealiumTypeTrackView("EVENT"),
        StoreIdAttribute(remainingRedemption ?: ""),
        StoreLocation(maxRedemption ?: ""),
        FuelAndGoPumpNo(totalRedemptions),
        FuelAndGoPreAuthValue(totalAmountRedemption),
        FuelAndGoPaymentMethodParcel(cardType ?: ""),
    )
) {
    /** The five values in constructor order. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(remainingRedemption)
        out.writeString(maxRedemption)
        out.writeString(totalRedemptions)
        out.writeString(totalAmountRedemption)
        out.writeString(cardType)
    }
}
