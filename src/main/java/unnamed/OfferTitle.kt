/*
 * Parcelable key-value entry under "offer_title" that holds an offer name. Equality, hash and
 * string form all use offerName alone, and the parcel carries just that one string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class OfferTitle(val offerName: String) : ParcelableKeyValue(offerName, "offer_title") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferTitle) return false

        if (offerName != other.offerName) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal to the plain name's hash, so two instances with equal names always hash alike.
        var result = offerName.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferTitle(offerName=$offerName)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferTitle> = ParcelCreator4(12)
    }
}
