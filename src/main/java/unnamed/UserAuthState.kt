/*
 * Wraps an auth state as a parcelable key/value under user_auth_status, with the state's own state
 * field as the value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UserAuthState(val authState: ParcelableState) : ParcelableKeyValue(authState.state, USER_AUTH) {
    companion object {
        const val USER_AUTH = "user_auth_status"
        @JvmField val CREATOR: Parcelable.Creator<UserAuthState> = OfferCreatorFactory(17)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the nested authState is written, with the caller's flags passed through.
        out.writeParcelable(authState, flags)
    }
}
