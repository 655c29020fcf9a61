/*
 * Parcelable wrapper around one string; writeToParcel writes it and CREATOR reads it back,
 * throwing if the parcel held null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class ParcelableText(val view: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableText> = parcelable { ParcelableText(it.readString()!!) }

    }

    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(view)
    }

}
