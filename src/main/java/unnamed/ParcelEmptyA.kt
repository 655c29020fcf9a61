package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * An event that carries no attributes of its own.
 */
object ParcelEmptyA : EventParams(emptyList()) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ParcelEmptyA> = ParcelCreators(15)
}
