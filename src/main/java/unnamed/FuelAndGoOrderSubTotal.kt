/*
 * Carries an order subtotal as a parcelable value under the key "order_sub_total". Only the single
 * double is written to the parcel, and the creator must read it back the same way.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FuelAndGoOrderSubTotal(
    val orderSubTotal: Double
) : ParcelableKeyValue(orderSubTotal, "order_sub_total") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(orderSubTotal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelAndGoOrderSubTotal> = ParcelableCreatorSwitch(24)
    }
}
