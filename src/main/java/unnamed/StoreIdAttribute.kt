package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the store's id under the key "store_id".
 */
data class StoreIdAttribute(val storeId: String) : ParcelableKeyValue(storeId, "store_id") {
    /** Only the value is written; CREATOR reads it back the same way. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreIdAttribute> = parcelable { StoreIdAttribute(it.readString()!!) }
    }
}
