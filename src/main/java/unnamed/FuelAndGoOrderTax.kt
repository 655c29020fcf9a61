/*
 * Pairs an order tax amount with the key "order_tax"; writing it to a parcel stores only that
 * double.
 */
package unnamed

import android.os.Parcel

data class FuelAndGoOrderTax(val orderTax: Double) : ParcelableKeyValue(orderTax, "order_tax") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(orderTax)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreatorSwitch<FuelAndGoOrderTax>(25)
    }

}
