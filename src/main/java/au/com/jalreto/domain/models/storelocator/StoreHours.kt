/*
 * One day's opening hours as a hand-written Parcelable; writeToParcel and CREATOR.createFromParcel
 * must handle the four fields in the same order, or the values read back shift into the wrong
 * fields.
 */
package au.com.jalreto.domain.models.storelocator

import android.os.Parcel
import android.os.Parcelable

data class StoreHours(
    val order: Int, val day: String, val open: String, val isToday: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order)
        parcel.writeString(day)
        parcel.writeString(open)
        // isToday travels as an int, 1 or 0, and reads back true for any non-zero value.
        parcel.writeInt(if (isToday) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreHours> {
            override fun createFromParcel(parcel: Parcel): StoreHours {
                // The !! throws if either string reads back null.
                return StoreHours(
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StoreHours?> {
                return arrayOfNulls(size)
            }
        }
    }
}
