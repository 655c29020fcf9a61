/*
 * Parcelable screen-name value for the register terms and privacy screen, exposed as one shared
 * instance.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class RegisterTermsPrivacyScreen(
    name: String
) : ParcelableText(name) {
    companion object {
        val instance = RegisterTermsPrivacyScreen("app:auth:register:terms and privacy")

        @JvmField val CREATOR: Parcelable.Creator<RegisterTermsPrivacyScreen> = OfferCreatorFactory(26)
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
