package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the error message shown under the key "error_message".
 */
data class ErrorMessageAttribute(val errorMessage: String) : ParcelableKeyValue(errorMessage, "error_message") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the value is written; CREATOR reads it back the same way.
        out.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorMessageAttribute> = ParcelCreator4(14)
    }
}
