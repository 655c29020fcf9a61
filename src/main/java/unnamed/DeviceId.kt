/*
 * Wraps a device id string as a Parcelable value whose equality, hash, text form and parcel form
 * depend only on the id, while the base class also receives the key "device_id".
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class DeviceId(val id: String): ParcelableKeyValue(id,"device_id") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceId) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "DeviceId(id=$id)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceId> = ParcelableCreatorSwitch(9)
    }
}
