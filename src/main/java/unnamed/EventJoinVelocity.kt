/*
 * Analytics event for the velocity join-account link click, combining fixed parameters with the
 * customer id and loyalty id. As a data class, its equality and hashing use those two ids.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventJoinVelocity(
    @JvmField val customerId: String,
    @JvmField val loyaltyId: String
) : BaseEvent(
    listOf(
        AppSectionDestination(VelocityAppSection.instance),
        EventCategory("velocity_join"),
        EventLabel(LabeledParcelable("velocity_join_account")),
        ScreenName(ParcelableText("velocity")),
        EventNameAttribute("link_click"),
        EpsilonModeCreator.DEFAULT,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId)
    )
) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the two ids are written, customerId first, and reading back must use that order.
        out.writeString(customerId)
        out.writeString(loyaltyId)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreators<EventJoinVelocity>(12)
    }
}
