package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Pay at pump service screen, as a screen name.
 */
class FuelAndGoScreen private constructor(value: String) : ParcelableText(value) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back the shared instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val instance = FuelAndGoScreen("app:fuelandgo:service")

        @JvmField
        val CREATOR: Parcelable.Creator<FuelAndGoScreen> = TypedParcelCreator(13)
    }
}
