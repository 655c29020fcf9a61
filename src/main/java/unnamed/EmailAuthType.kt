/*
 * Parcelable auth-type state holding "email" under the key "user_auth_type", with one shared
 * instance and a creator.
 */
package unnamed

import android.os.Parcel

class EmailAuthType(value: Any?, key: String) : AuthParcelableState(value, key) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only the marker 1, not the value or the key.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = OfferCreatorFactory<EmailAuthType>(18)

        @JvmField
        val EMAIL: EmailAuthType = EmailAuthType("email", "user_auth_type")
    }

}
