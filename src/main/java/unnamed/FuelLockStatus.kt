/*
 * A parcelable key/value pair whose key is fixed as "fuel_lock_status". Only the status string is
 * written, and CREATOR rebuilds the pair from that single string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FuelLockStatus(
    private val status: String,
) : ParcelableKeyValue(status,"fuel_lock_status"), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR = parcelable { FuelLockStatus(it.readString()!!) }
    }
}
