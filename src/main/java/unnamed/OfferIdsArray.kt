/*
 * Wraps an array of offer IDs as a parcelable key-value pair under offer_id, and compares, hashes
 * and prints it by array content rather than by array identity.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class OfferIdsArray(val offerIds: Array<String>) :
    ParcelableKeyValue(offerIds, "offer_id") {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferIdsArray> = ParcelCreator4(type = 9)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferIdsArray) return false
        // Arrays are compared by content, as the hash uses their content.
        if (!offerIds.contentEquals(other.offerIds)) return false

        return true
    }

    override fun hashCode(): Int {
        return offerIds.contentHashCode()
    }

    override fun toString(): String {
        return "OfferIdsArray(offerIds=${offerIds.contentToString()})"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The whole array goes out as one string array, so the reading side must read a string
        // array back.
        out.writeStringArray(offerIds)
    }
}
