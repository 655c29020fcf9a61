package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Pay & Go tooltip, as a screen name ("payngo_tooltip_view" is its view event).
 */
class TooltipScreen private constructor(value: String) : ParcelableText(value) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back the shared instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val instance = TooltipScreen("app:payandgo:tooltip")

        @JvmField
        val CREATOR: Parcelable.Creator<TooltipScreen> = TypedParcelCreator(6)
    }
}
