/*
 * Describes one fuel's name, image URL, price and update time, all nullable, and parcels them in
 * field order.
 */
package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class FuelPrice(
    val name: String?,
    val imageUrl: String?,
    val price: Int?,
    val updated: Date?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as Date?,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeInt(price)
        } else {
            parcel.writeInt(0)
        }
        // The date goes through Java serialization, and a null date round-trips as null.
        parcel.writeSerializable(updated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelPrice> {
        override fun createFromParcel(parcel: Parcel): FuelPrice {
            return FuelPrice(parcel)
        }

        override fun newArray(size: Int): Array<FuelPrice?> {
            return arrayOfNulls(size)
        }
    }
}
