package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable

data class StoreAddress(
    val address1: String,
    val address2: String,
    val suburb: String,
    val state: String,
    val postcode: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(suburb)
        parcel.writeString(state)
        parcel.writeString(postcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreAddress> {
        override fun createFromParcel(parcel: Parcel): StoreAddress {
            return StoreAddress(parcel)
        }

        override fun newArray(size: Int): Array<StoreAddress?> {
            return arrayOfNulls(size)
        }
    }
}
