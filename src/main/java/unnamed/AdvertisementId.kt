/*
 * Wraps a device advertising id as a parcelable key-value under "device_advertising_id", writing
 * only the id string to a parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AdvertisementId(
    val id: String
) : ParcelableKeyValue(id, "device_advertising_id") {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisementId> = TypedParcelCreator(25)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }
}
