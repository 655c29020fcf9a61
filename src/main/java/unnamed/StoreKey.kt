package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Pay at pump (the fuelandgo_* events), as an app section.
 */
class StoreKey private constructor(value: String) : AppSection(value) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back the shared instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val instance = StoreKey("fuelandgo")

        @JvmField
        val CREATOR: Parcelable.Creator<StoreKey> = TypedParcelCreator(10)
    }
}
