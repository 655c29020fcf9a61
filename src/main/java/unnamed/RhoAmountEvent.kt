package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the fuel saving of a Pay at pump order under the key "fuel_saving_amount".
 */
data class RhoAmountEvent(val fuelSavingAmount: Double) : ParcelableKeyValue(fuelSavingAmount, "fuel_saving_amount") {
    /** Only the value is written; CREATOR reads it back the same way. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(fuelSavingAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RhoAmountEvent> = ParcelableCreatorSwitch(22)
    }
}
