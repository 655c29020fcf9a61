/*
 * Wraps an array of offer expiry date strings as a parcelable value under "offer_expiry_date". It
 * writes only the array to a parcel and compares, hashes and prints by content.
 */
package unnamed

import android.os.Parcel

class OfferExpiryDatesArray(
    val offerExpiryDates: Array<String>
) : ParcelableKeyValue(offerExpiryDates,"offer_expiry_date") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the array goes into the parcel; the key is not written.
        out.writeStringArray(offerExpiryDates)
    }


    companion object {

        @JvmField
        val CREATOR = ParcelCreator4<OfferExpiryDatesArray>(8)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferExpiryDatesArray) return false
        // Compares the array contents, not their references
        if (!offerExpiryDates.contentEquals(other.offerExpiryDates)) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes by content, so equal arrays give equal hashes, as equals requires.
        return offerExpiryDates.contentHashCode()
    }

    override fun toString(): String {
        return "OfferExpiryDatesArray(offerExpiryDates=${offerExpiryDates.contentToString()})"
    }
}
