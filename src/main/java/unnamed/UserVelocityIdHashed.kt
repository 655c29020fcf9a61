/*
 * Parcelable key-value pair that holds the userVelocityIdHashed string under
 * "user_velocity_id_hashed"; only that string is written to the parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UserVelocityIdHashed(val userVelocityIdHashed: String
) : ParcelableKeyValue(userVelocityIdHashed, "user_velocity_id_hashed") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userVelocityIdHashed)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserVelocityIdHashed> = OfferCreatorFactory(23)
    }
}
