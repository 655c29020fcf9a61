package unnamed

import android.os.Parcel
import kotlin.collections.listOf

class RewardsTabTapEvent(
    payload: List<AuthParcelableState>,
) : BaseEvent(payload) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only the constant 1; the payload list is not written to the parcel.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val INSTANCE = RewardsTabTapEvent(
            listOf(
                EventPayload(RewardsTabKey.instance),
                EventMetadata(RewardsTabMetadataKey.instance),
                NamedEvent("rewards_tab_tap"),
                UnknownEvent.instance,
                VelocityLinkItem(VelocityKey.instance),
            ),
        )

        @JvmField
        val CREATOR = ParcelCreator9(1)
    }
}
