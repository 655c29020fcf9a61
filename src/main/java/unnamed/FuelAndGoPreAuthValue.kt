/*
 * Parcelable key-value pair holding a pre-authorisation amount string under "pre_auth_value". It
 * writes only that string, and CREATOR is ParcelableCreatorSwitch(29).
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FuelAndGoPreAuthValue(val preAuthAmount: String) : ParcelableKeyValue(preAuthAmount, "pre_auth_value") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preAuthAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelAndGoPreAuthValue> = ParcelableCreatorSwitch(29)
    }
}
