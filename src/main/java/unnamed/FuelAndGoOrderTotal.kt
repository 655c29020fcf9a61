/*
 * Wraps an order total as a parcelable key-value pair under the key "order_total", and writes only
 * that double to the parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FuelAndGoOrderTotal(val orderTotal: Double) : ParcelableKeyValue(orderTotal, "order_total") {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelAndGoOrderTotal> = ParcelableCreatorSwitch<FuelAndGoOrderTotal>(26)
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(orderTotal)
    }
}
