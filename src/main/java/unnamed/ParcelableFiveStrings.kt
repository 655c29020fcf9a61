package unnamed

import android.os.Parcel

/**
 * Pay at pump was closed from its instructions, with the order chosen so far. A missing value is sent as an empty string.
 */
data class ParcelableFiveStrings(
    val storeId: String?,
    val storeName: String?,
    val pumpNumber: String?,
    val amount: String?,
    val paymentMethod: String?,
) : EventParams(
    listOf(
        AppSectionDestination(StoreKey.instance),
        TealiumTrackView("fuelandgo_instructions_close"),
        TealiumTypeTrackView("EVENT"),
        StoreIdAttribute(storeId ?: ""),
        StoreLocation(storeName ?: ""),
        FuelAndGoPumpNo(pumpNumber ?: ""),
        FuelAndGoPreAuthValue(amount ?: ""),
        FuelAndGoPaymentMethodParcel(paymentMethod ?: ""),
    )
) {
    /** The five values in constructor order; ParcelCreator2 reads them back so. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeString(storeName)
        out.writeString(pumpNumber)
        out.writeString(amount)
        out.writeString(paymentMethod)
    }
}
