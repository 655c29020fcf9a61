package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Pay & Go tooltip (coach mark) was shown.
 */
class CoachmarkConfig private constructor(params: List<ParcelableKeyValue>) : EventParams(params) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back DEFAULT. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val DEFAULT = CoachmarkConfig(listOf(AppSectionDestination(AppSection.PAY_AND_GO), ScreenName(TooltipScreen.instance), TealiumTrackView("payngo_tooltip_view"), TealiumTypeTrackView("EVENT")))

        @JvmField
        val CREATOR: Parcelable.Creator<CoachmarkConfig> = ParcelCreators(24)
    }
}
