/*
 * Carries a device UUID and transaction UUID through Android Parcels as two strings, written and
 * read in the same order.
 */
package au.com.jalreto.domain.models.fraud

import android.os.Parcel
import android.os.Parcelable

data class DeviceKeys(
        val deviceUUID: String,
        val transactionUUID: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceUUID)
        out.writeString(transactionUUID)
    }

    class Creator : Parcelable.Creator<DeviceKeys> {
        override fun createFromParcel(parcel: Parcel): DeviceKeys {
            // The read order must match writeToParcel; a null string throws NullPointerException.
            return DeviceKeys(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeviceKeys?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android needs a static CREATOR field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceKeys> = Creator()
    }
}
