package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the error code under the key "error_code".
 */
data class ZetaEventCreator(val errorCode: String) : ParcelableKeyValue(errorCode, "error_code") {
    /** Only the value is written; CREATOR reads it back the same way. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(errorCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZetaEventCreator> = ParcelableCreatorSwitch(11)
    }
}
