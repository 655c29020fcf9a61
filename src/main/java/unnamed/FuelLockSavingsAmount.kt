/*
 * Parcelable key-value pair that carries a savings amount string under "fuel_lock_saving_amount";
 * only that string goes into the parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FuelLockSavingsAmount(val amount: String) : ParcelableKeyValue(amount,
    "fuel_lock_saving_amount") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelLockSavingsAmount> = ParcelCreator4(2)
    }
}
