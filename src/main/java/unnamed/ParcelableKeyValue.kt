/*
 * A base parcelable pair whose writeToParcel writes the value with writeValue and then the key,
 * and CREATOR reads them back in the same order. A subclass that overrides writeToParcel needs its
 * own matching CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class ParcelableKeyValue(
    val value : Any?,
    val key  :String?,
    ) : Parcelable {
    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(value)
        out.writeString(key)
    }


    companion object {
        @JvmField
        val CREATOR = parcelable { ParcelableKeyValue(it.readValue(javaClass.classLoader),it.readString()) }
    }
}
