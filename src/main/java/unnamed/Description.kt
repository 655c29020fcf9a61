/*
 * A parcelable key/value pair whose key is fixed as "description". Only the string value goes into
 * the parcel, and CREATOR rebuilds the pair from that one string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Description(
    private val desc : String,
) : ParcelableKeyValue(desc,"description"), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(desc)
    }

    companion object {
        @JvmField
        val CREATOR  = parcelable { Description(it.readString()!!) }
    }
}
