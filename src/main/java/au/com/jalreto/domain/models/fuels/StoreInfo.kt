package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.domain.models.storelocator.StoreHours

/**
 * A store as the app shows it. services holds the service labels, already in display order.
 * Parcelled by hand: writeToParcel and the parcel constructor keep the same field order.
 */
data class StoreInfo(
    val id: String,
    val name: String,
    val sap1_rev_name: String? = null,
    val coordinates: Coordinate,
    val address: StoreAddress,
    val phone: String,
    val allHours: Boolean,
    val openNext7Days: List<StoreHours> = listOf(),
    val isFuelStore: Boolean,
    val services: List<String>? = null,
    val fuelPrices: List<FuelPrice>? = null,
    val restrictedPumps: List<RestrictedPump>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        Coordinate.CREATOR.createFromParcel(parcel),
        StoreAddress.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.createTypedArrayList(StoreHours.CREATOR)!!,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(FuelPrice.CREATOR),
        parcel.createTypedArrayList(RestrictedPump.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(sap1_rev_name)
        coordinates.writeToParcel(parcel, flags)
        address.writeToParcel(parcel, flags)
        parcel.writeString(phone)
        parcel.writeInt(if (allHours) 1 else 0)
        parcel.writeTypedList(openNext7Days)
        parcel.writeInt(if (isFuelStore) 1 else 0)
        // Null lists are written as -1 and read back as null.
        parcel.writeStringList(services)
        parcel.writeTypedList(fuelPrices)
        parcel.writeTypedList(restrictedPumps)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreInfo> {
        override fun createFromParcel(parcel: Parcel): StoreInfo {
            return StoreInfo(parcel)
        }

        override fun newArray(size: Int): Array<StoreInfo?> {
            return arrayOfNulls(size)
        }
    }
}
