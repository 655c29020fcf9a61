package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Pay & Go section its tooltip belongs to, as an app section.
 */
class TooltipAppSection private constructor(value: String) : AppSection(value) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back the shared instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val instance = TooltipAppSection("payandgo")

        @JvmField
        val CREATOR: Parcelable.Creator<TooltipAppSection> = TypedParcelCreator(5)
    }
}
