/*
 * Holds a latitude and longitude pair and lets Android pass it between components as a Parcelable,
 * writing and reading the two doubles in one fixed order.
 */
package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable

data class Coordinate(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    /**
     * Reads latitude first, then longitude; this must match writeToParcel, or the two values come
     * back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel): Coordinate {
            return Coordinate(parcel)
        }

        override fun newArray(size: Int): Array<Coordinate?> {
            return arrayOfNulls(size)
        }
    }
}
