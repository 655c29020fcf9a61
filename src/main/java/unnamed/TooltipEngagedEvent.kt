/*
 * Tooltip-engaged analytics event, offered as one shared instance with fixed attributes; its
 * parcel form is a single marker int, and CREATOR comes from a shared factory.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class TooltipEngagedEvent(
    list: List<AuthParcelableState>
) : ParcelableEvent(list)
{
    companion object {
        val instance = TooltipEngagedEvent(
            listOf(
                EventPayload(TooltipAppSection.instance), EventMetadata(TooltipScreen.instance),
                NamedEvent("pag_tooltip_engaged"), GenericEvent("EVENT"), CtaEvent.CTA
            )
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TooltipEngagedEvent> = ParcelCreators(25)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
