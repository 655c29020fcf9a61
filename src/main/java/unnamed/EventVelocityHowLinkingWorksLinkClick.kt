package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The "how linking works" link was tapped on the Velocity screen. Only the loyalty id varies.
 */
data class EventVelocityHowLinkingWorksLinkClick(val loyaltyId: String) : EventParams(
    listOf(
        AppSectionDestination(VelocityAppSection.instance),
        TealiumTrackView("link_click"),
        ClickEvent.CLICK,
        UserLoyaltyId(loyaltyId),
    )
) {
    /** Only the loyalty id is written; CREATOR reads it back. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(loyaltyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventVelocityHowLinkingWorksLinkClick> = ParcelableCreator(18)
    }
}
