package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Continue was tapped on the Pay at pump instructions, with whether they are to be skipped from
 * now on.
 */
data class EventInstructionsContinue(val skipInstructions: Boolean) : EventParams(
    listOf(
        AppSectionDestination(StoreKey.instance),
        TealiumTrackView("fuelandgo_instructions_continue"),
        TealiumTypeTrackView("EVENT"),
        SkipInstructions(skipInstructions),
    )
) {
    /** Only the flag is written, as an int; CREATOR reads it back. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (skipInstructions) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventInstructionsContinue> = ParcelCreators(26)
    }
}
