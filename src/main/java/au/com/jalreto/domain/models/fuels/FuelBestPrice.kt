/*
 * Bundles an optional fuel price offer with a list of nearby stores and flattens both into a
 * Parcel. The order is a presence flag, the offer if there is one, the store count, then each
 * store, and the Parcel constructor reads them back in that same order.
 */
package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable

data class FuelBestPrice(
    val fuelPriceOffer: FuelPriceOffer? = null,
    val nearByStores: List<StoreInfo> = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0/1 flag marks whether an offer follows
        if (parcel.readInt() == 0) null else FuelPriceOffer.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<StoreInfo>(size).apply {
                repeat(size) { add(StoreInfo.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fuelPriceOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fuelPriceOffer.writeToParcel(parcel, flags)
        }
        // Writing the size before the stores tells the reader how many StoreInfo entries to
        // consume.
        parcel.writeInt(nearByStores.size)
        for (store in nearByStores) {
            store.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelBestPrice> {
        override fun createFromParcel(parcel: Parcel): FuelBestPrice {
            return FuelBestPrice(parcel)
        }

        override fun newArray(size: Int): Array<FuelBestPrice?> {
            return arrayOfNulls(size)
        }
    }
}
