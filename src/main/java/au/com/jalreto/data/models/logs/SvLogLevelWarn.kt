/*
 * Provides the Warn severity singleton and its Parcelable support. writeToParcel emits one int,
 * and the CREATOR consumes exactly that int before handing back this object. The paired write and
 * read keep the parcel position aligned for whatever follows.
 */
package au.com.jalreto.data.models.logs

import android.os.Parcel
import android.os.Parcelable

object SvLogLevelWarn : SvLogLevel(WARN) {
    @JvmField
    val CREATOR: Parcelable.Creator<SvLogLevelWarn> = object : Parcelable.Creator<SvLogLevelWarn> {
        override fun createFromParcel(parcelIn: Parcel): SvLogLevelWarn {
            parcelIn.readInt() // consume the marker written by writeToParcel
            return SvLogLevelWarn
        }
        override fun newArray(size: Int): Array<SvLogLevelWarn?> {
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
