/*
 * Holds a selfie failure reason as a keyed value under "selfie_fail_reason", written to a Parcel
 * as one string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SelfieFailReason(val selfieFailReason: String) :
    ParcelableKeyValue(selfieFailReason, "selfie_fail_reason") {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(selfieFailReason)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfieFailReason> = OfferCreatorFactory(2)
    }
}
