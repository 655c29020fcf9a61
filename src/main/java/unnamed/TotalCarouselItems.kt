/*
 * Pairs a carousel page count with the key "total_number_of_carousel_pages"; parceling it writes
 * only that int.
 */
package unnamed

import android.os.Parcel

data class TotalCarouselItems(val totalCarouselItems: Int) : ParcelableKeyValue(totalCarouselItems, "total_number_of_carousel_pages") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalCarouselItems)
    }

    companion object {
        @JvmField
        val CREATOR = OfferCreatorFactory<TotalCarouselItems>(15)
    }
}
