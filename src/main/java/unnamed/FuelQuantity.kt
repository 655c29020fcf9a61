/*
 * Parcelable key-value wrapper for a fuel quantity under "fuel_quantity". Only the double is
 * written to a parcel, and its creator is ParcelableCreatorSwitch(21).
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FuelAndGoFuelQuantity(
    val fuelQuantity: Double
) : ParcelableKeyValue(value = fuelQuantity, key = KEY) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(fuelQuantity)
    }

    companion object {
        private const val KEY = "fuel_quantity"

        @JvmField
        val CREATOR: Parcelable.Creator<FuelAndGoFuelQuantity> = ParcelableCreatorSwitch(21)
    }
}
