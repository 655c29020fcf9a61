/*
 * Provides the Critical severity singleton and its Parcelable support. writeToParcel writes one
 * int and createFromParcel reads one int back before returning this same object. The two must stay
 * in step, or every later read from the parcel shifts.
 */
package au.com.jalreto.data.models.logs

import android.os.Parcel
import android.os.Parcelable

object SvLogLevelCritical : SvLogLevel(CRITICAL) {
    @JvmField
    val CREATOR: Parcelable.Creator<SvLogLevelCritical> = object : Parcelable.Creator<SvLogLevelCritical> {
        override fun createFromParcel(parcelIn: Parcel): SvLogLevelCritical {
            parcelIn.readInt() // consume the marker written by writeToParcel
            return SvLogLevelCritical
        }
        override fun newArray(size: Int): Array<SvLogLevelCritical?> {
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
