/*
 * Wraps the offer count as a key-value pair under "total_number_of_offers"; the parcel holds only
 * that int, written by writeToParcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class TotalOffers (val totalOffers: Int) :
 ParcelableKeyValue(totalOffers, "total_number_of_offers") {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalOffers> = OfferCreatorFactory<TotalOffers>(16) as Parcelable.Creator<TotalOffers>
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalOffers)
    }
}
