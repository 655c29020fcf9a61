package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The aa_evar13 value Pay at pump events carry.
 */
class Evar13Value private constructor(value: String) : TextParcelable(value) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back the shared instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val DEFAULT = Evar13Value("fuelandgo")

        @JvmField
        val CREATOR: Parcelable.Creator<Evar13Value> = ParcelCreator2(13)
    }
}
