/*
 * Defines the event for a successful Velocity delink: the constructor builds a fixed attribute
 * list plus the customer and loyalty ids, and parceling writes only those two ids.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventDelinkVelocitySuccess(
    val customerId: String,
    val loyaltyId: String,
) : EventParams(attributes(customerId, loyaltyId)) {
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Replaces the base parceling of the list; the creator must read customerId then loyaltyId
        // in this order.
        out.writeString(customerId)
        out.writeString(loyaltyId)
    }

    companion object {
        private fun attributes(
            customerId: String,
            loyaltyId: String,
        ) = listOf<ParcelableKeyValue>(
            AppSectionDestination(VelocityAppSection.instance),
            EventLabel(LabeledParcelable("velocity_delink_account")),
            ScreenName(ParcelableText("velocity")),
            EventNameAttribute("velocity_delink_success"),
            EpsilonModeCreator.DEFAULT,
            UserAuthState(CustomerAttribute),
            CustomerIdAttribute(customerId),
            UserLoyaltyId(loyaltyId),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<EventDelinkVelocitySuccess> = ParcelCreators(9)
    }
}
