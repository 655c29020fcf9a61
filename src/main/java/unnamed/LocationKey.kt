package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The location prominent disclosure, as a screen name.
 */
object LocationKey : ParcelableText("app:location prominent disclosure") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LocationKey> = TypedParcelCreator(3)
}
