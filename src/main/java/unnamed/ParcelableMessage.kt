/*
 * Parcelable wrapper for a single string, and writeToParcel writes only that message to the
 * parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class ParcelableMessage(val message: String) : Parcelable {

    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    companion object {
        // Shared creator; kind 15 builds this type
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMessage> = TypedParcelCreator(15)
    }
}
