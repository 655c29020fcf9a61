/*
 * Records a locked fuel price as price, litres, end date, terms text and fuel type, and parcels
 * them in that order with the fuel type written last through its own writeToParcel.
 */
package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class FuelPriceLock(
    val price: Int,
    val litres: Int = 0,
    val endDate: Date,
    val termsConditions: String = "",
    val fuelType: FuelType
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The terms are asserted non-null
     * because the property always holds a string, and FuelType reads from the remaining parcel
     * data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        FuelType.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(price)
        parcel.writeInt(litres)
        parcel.writeSerializable(endDate)
        parcel.writeString(termsConditions)
        fuelType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<FuelPriceLock> {
        override fun createFromParcel(parcel: Parcel): FuelPriceLock {
            return FuelPriceLock(parcel)
        }

        override fun newArray(size: Int): Array<FuelPriceLock?> {
            return arrayOfNulls(size)
        }
    }
}
