/*
 * Analytics event for deleting an account, with a fixed payload list of section, metadata, mode,
 * CTA type, view tracking and event name.
 */
package unnamed

import android.os.Parcel
import kotlin.collections.listOf

data class EventDeleteMyAccount(val trigger: Boolean) : BaseEvent(
    listOf(
        EventPayload(AppSection("delete_account")),
        EventMetadata(ParcelableText("delete_account")),
        EpsilonModeCreator.DEFAULT,
        CtaEvent.CTA,
        TealiumTypeTrackView("EVENT"),
        NamedEvent("delete_my_account"),
    )
) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the trigger flag is written to the parcel, as 1 or 0.
        out.writeInt(if (trigger) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreators<EventDeleteMyAccount>(6)
    }
}
