/*
 * Provides the Error severity singleton and its Parcelable support. The CREATOR reads back the
 * single int that writeToParcel writes, then returns this object. Changing what either side reads
 * or writes without the other would misalign every later read in the parcel.
 */
package au.com.jalreto.data.models.logs

import android.os.Parcel
import android.os.Parcelable

object SvLogLevelError : SvLogLevel(ERROR) {
    @JvmField
    val CREATOR: Parcelable.Creator<SvLogLevelError> = object : Parcelable.Creator<SvLogLevelError> {
        override fun createFromParcel(parcelIn: Parcel): SvLogLevelError {
            parcelIn.readInt() // consume the marker written by writeToParcel
            return SvLogLevelError
        }
        override fun newArray(size: Int): Array<SvLogLevelError?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) // marker only; the singleton carries no state
    }
}
