package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the offer's code under the key "offer_code".
 */
data class OfferCode(val offerCode: String) : ParcelableKeyValue(offerCode, "offer_code") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the value is written; CREATOR reads it back the same way.
        out.writeString(offerCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferCode> = ParcelCreator4(6)
    }
}
