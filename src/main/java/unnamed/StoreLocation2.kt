/*
 * Parcelable key-value pair that stores a location string under "store_location" and writes only
 * that string to the parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class StoreLocation(val location: String) : ParcelableKeyValue(location, "store_location") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocation> = OfferCreatorFactory(6)
    }
}
