/*
 * Auth state holding a failure key string, which goes to the base with a fixed key and is all that
 * gets parcelled.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class FailureKey(val failureKey: String) : AuthParcelableState(failureKey, "failure_key") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(failureKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FailureKey> = ParcelableCreatorSwitch(19)
    }

}
