/*
 * Holds event attributes and parcels them as a count followed by each item.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class EventParams constructor(
    val params: List<ParcelableKeyValue>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The size goes first so a reader knows how many items follow.
        out.writeInt(params.size)
        params.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventParams> = BaseParcelCreator(15)
    }
}
