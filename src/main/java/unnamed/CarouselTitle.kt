/*
 * Wraps a carousel title as a parcelable key-value pair under "carousel_title", writing only the
 * string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CarouselTitle(val carouselTitle: String) : ParcelableKeyValue(carouselTitle, "carousel_title") {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carouselTitle)
    }

    companion object {
        /**
         * Index 3 picks the creator, which must read back exactly that one string.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CarouselTitle> =
            ParcelableCreatorSwitch<CarouselTitle>(3) as Parcelable.Creator<CarouselTitle>
    }
}
