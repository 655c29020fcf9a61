package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The quick tour was skipped on the given page (1-based, as text).
 */
data class EventOnboardingSkipped(val index: String) : EventParams(
    listOf(
        TealiumTrackView("onboarding_skipped"),
        TealiumTypeTrackView("EVENT"),
        OnboardingSkippedIndex(index),
    )
) {
    /** Only the page index is written; CREATOR reads it back. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventOnboardingSkipped> = ParcelCreators(23)
    }
}
