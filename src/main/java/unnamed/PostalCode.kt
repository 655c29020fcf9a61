package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the postcode under the key "postal_code".
 */
data class PostalCode(val postalCode: String) : ParcelableKeyValue(postalCode, "postal_code") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the value is written; CREATOR reads it back the same way.
        out.writeString(postalCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostalCode> = ParcelCreator4(15)
    }
}
