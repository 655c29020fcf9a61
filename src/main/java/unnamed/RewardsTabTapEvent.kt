/*
 * Analytics event for a tap on the rewards tab, built from a fixed payload list and exposed as a
 * shared instance with a parcel creator.
 */
package unnamed

import android.os.Parcel
import kotlin.collections.listOf

class RewardsTabTapEvent(
    payload: List<AuthParcelableState>,
) : BaseEvent(payload) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the marker 1 is written to the parcel; the payload list is not.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val INSTANCE = RewardsTabTapEvent(
            listOf(
                EventPayload(RewardsSection),
                EventMetadata(RewardsScreen),
                NamedEvent("rewards_tab_tap"),
                TealiumTypeTrackView("EVENT"),
                EventLabel(RewardsTabLabel),
            ),
        )

        @JvmField
        val CREATOR = ParcelableCreator<RewardsTabTapEvent>(1)
    }
}
