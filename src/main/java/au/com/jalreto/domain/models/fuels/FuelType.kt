package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable

/**
 * A fuel grade from the remote config. isChecked marks the user's selected grade and is changed
 * in place by the fuel type list.
 */
data class FuelType(
    val key: String,
    val grade: String,
    val name: String,
    val description: String,
    val image: String = "",
    val order: Int = 0,
    var isChecked: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(grade)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeInt(order)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelType> {
        override fun createFromParcel(parcel: Parcel): FuelType {
            return FuelType(parcel)
        }

        override fun newArray(size: Int): Array<FuelType?> {
            return arrayOfNulls(size)
        }
    }
}
