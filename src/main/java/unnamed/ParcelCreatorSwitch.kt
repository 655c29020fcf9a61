package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The creator of ErrorEventName (type 14): reads back the one string it writes.
 */
class ParcelCreatorSwitch(val type: Int) : Parcelable.Creator<ErrorEventName> {
    override fun createFromParcel(parcel: Parcel): ErrorEventName = ErrorEventName(parcel.readString()!!)

    override fun newArray(size: Int): Array<ErrorEventName?> = arrayOfNulls(size)
}
