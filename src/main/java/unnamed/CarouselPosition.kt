/*
 * Parcelable key-value pair that holds a carousel index string under the key "carousel_index". It
 * writes only that string, and its CREATOR is ParcelableCreatorSwitch(2).
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CarouselPosition(val carouselPosition: String) : ParcelableKeyValue(carouselPosition, "carousel_index") {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carouselPosition)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselPosition> = ParcelableCreatorSwitch(2)
    }
}
