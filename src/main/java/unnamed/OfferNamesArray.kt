/*
 * Parcelable key-value pair that carries an array of offer names under "offer_title" and writes it
 * as a string array.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class OfferNamesArray(val offerNames: Array<String>) : ParcelableKeyValue(offerNames, "offer_title") {

    /**
     * Arrays compare by identity by default, so equals and hashCode use content: the same names in
     * the same order make equal instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfferNamesArray

        if (!offerNames.contentEquals(other.offerNames)) return false

        return true
    }

    override fun hashCode(): Int {
        return offerNames.contentHashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(offerNames)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferNamesArray> = ParcelCreator4(11)
    }
}
