/*
 * Carries an authentication method name as a parcelable value under the key "auth_method", writing
 * only that string to the parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AuthMethodState(
    val method: String
) : ParcelableKeyValue(method, "auth_method") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds just this one string, so whatever reads it back must read a single
        // string.
        out.writeString(method)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthMethodState> = TypedParcelCreator(28)
    }
}
