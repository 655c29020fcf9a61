package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The creator of ErrorEventBody (type 13): reads back the one string it writes.
 */
class ParcelableCreator8(val type: Int) : Parcelable.Creator<ErrorEventBody> {
    override fun createFromParcel(parcel: Parcel): ErrorEventBody = ErrorEventBody(parcel.readString()!!)

    override fun newArray(size: Int): Array<ErrorEventBody?> = arrayOfNulls(size)
}
