package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The fuel price lock, as an app section.
 */
object FuelLockSection : AppSection("fuel_lock") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FuelLockSection> = TypedParcelCreator(19)
}
