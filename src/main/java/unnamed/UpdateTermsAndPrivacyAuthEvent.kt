/*
 * Defines a parcelable auth event whose shared constant carries its text, with the CREATOR field
 * Android requires for Parcelable types.
 */
package unnamed

import android.os.Parcel

class UpdateTermsAndPrivacyAuthEvent(value: String) : ParcelableText(value) {
    companion object {
        @JvmField
        val UPDATE_TERMS_AND_PRIVACY = UpdateTermsAndPrivacyAuthEvent("app:auth:update:terms and privacy")
        @JvmField
        val CREATOR = OfferCreatorFactory<UpdateTermsAndPrivacyAuthEvent>(27)
    }

    /**
     * Writes only the integer 1; the text value is not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
