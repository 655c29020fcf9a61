/*
 * Parcelable holder of one string state. Writing puts only that string into the parcel, and
 * CREATOR is a TypedParcelCreator built with 8.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class ParcelableState(@JvmField val state: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableState> = TypedParcelCreator(8)
    }

    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.state)
    }
}
