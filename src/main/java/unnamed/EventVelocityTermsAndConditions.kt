/*
 * Defines a link-click analytics event for the velocity terms screen that carries a loyalty id and
 * can be written to a parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventVelocityTermsAndConditions(
    val loyaltyId: String
) : ParcelableEvent(
    listOf(
        EventPayload(VelocityAppSection.instance),
        EventMetadata(VelocityTermsScreen),
        EventCategory("velocity_tc"),
        NamedEvent("velocity_tc"),
        GenericEvent("link_click"),
        CtaEvent.CTA
    )
)
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventVelocityTermsAndConditions> = ParcelableCreator(20)
    }

    /**
     * Writes only loyaltyId, because the attribute list is fixed by the constructor and needs no
     * parcel entry.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(loyaltyId)
    }
}
