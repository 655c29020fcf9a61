/*
 * Parcelable wrapper around a single String, which writeToParcel writes as its only value, with a
 * shared CREATOR for reading.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class ContextParcelable(@JvmField val context: String) : Parcelable {
    final override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(context)
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContextParcelable> = TypedParcelCreator(11)
    }
}
