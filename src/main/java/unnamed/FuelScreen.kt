package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The pump number entry screen of Pay at pump, as a screen name.
 */
class FuelScreen private constructor(value: String) : ParcelableText(value) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back the shared instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val DEFAULT = FuelScreen("app:fuelandgo:pump number")

        @JvmField
        val CREATOR: Parcelable.Creator<FuelScreen> = TypedParcelCreator(4)
    }
}
