package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The best price found for a fuel, at the store that offers it.
 */
data class FuelPriceOffer(
    val storeId: String,
    val storeName: String,
    val ean: String,
    val fuel: String,
    val updated: Date,
    val price: Int,
    val time: String,
    val hash: String,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        parcel.writeString(ean)
        parcel.writeString(fuel)
        parcel.writeSerializable(updated)
        parcel.writeInt(price)
        parcel.writeString(time)
        parcel.writeString(hash)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelPriceOffer> {
        override fun createFromParcel(parcel: Parcel): FuelPriceOffer {
            return FuelPriceOffer(parcel)
        }

        override fun newArray(size: Int): Array<FuelPriceOffer?> {
            return arrayOfNulls(size)
        }
    }
}
