package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads back the Tealium event type TealiumTypeTrackView writes, its only field.
 */
class OfferCreator<T>(val id: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = TealiumTypeTrackView(parcel.readString()!!) as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<TealiumTypeTrackView>(size) as Array<T?>
}
