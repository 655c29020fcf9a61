/*
 * Provides the Info severity singleton and its Parcelable support. Parceling writes one int and
 * unparceling consumes that int and returns the same object. The write and the read must change
 * together, or later values in the parcel would be read from the wrong position.
 */
package au.com.jalreto.data.models.logs

import android.os.Parcel
import android.os.Parcelable

object SvLogLevelInfo : SvLogLevel(INFO) {
    @JvmField
    val CREATOR: Parcelable.Creator<SvLogLevelInfo> = object : Parcelable.Creator<SvLogLevelInfo> {
        override fun createFromParcel(parcelIn: Parcel): SvLogLevelInfo {
            parcelIn.readInt() // consume the marker written by writeToParcel
            return SvLogLevelInfo
        }
        override fun newArray(size: Int): Array<SvLogLevelInfo?> {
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
