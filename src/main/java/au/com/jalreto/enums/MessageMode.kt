package au.com.jalreto.enums

import android.os.Parcel
import android.os.Parcelable

/**
 * Travels in a parcel by constant name, so a renamed constant cannot be read back.
 */
enum class MessageMode : Parcelable {
    Alert,
    Modal,
    Toast;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessageMode> {
        override fun createFromParcel(parcel: Parcel): MessageMode {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MessageMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageMode> = Creator()
    }
}
