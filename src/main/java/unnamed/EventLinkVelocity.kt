/*
 * Builds a tracked link event from a customer ID and a loyalty ID, turning them into the BaseEvent
 * parameter list once, at construction. Equality, hash and text depend only on those two IDs.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
class EventLinkVelocity(
    @JvmField val customerId: String,
    @JvmField val loyaltyId: String
) : BaseEvent(params = eventsFor(customerId, loyaltyId)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLinkVelocity) return false

        if (customerId != other.customerId) return false
        if (loyaltyId != other.loyaltyId) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31 × hash(customerId) + hash(loyaltyId), so swapping the two IDs usually
        // changes it, which agrees with equals comparing each field separately.
        var result = customerId.hashCode()
        result = 31 * result + loyaltyId.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventLinkVelocity(customerId=$customerId, loyaltyId=$loyaltyId)"
    }

    companion object {

        /**
         * Of the nine parameters, only the last two change with the IDs; section, category, label,
         * screen, name, mode and auth state are fixed.
         */
        private fun eventsFor(customerId: String, loyaltyId: String) = listOf(
            AppSectionDestination(VelocityAppSection.instance),
            EventCategory("velocity_link"),
            EventLabel(LabeledParcelable("velocity_link_account")),
            ScreenName(ParcelableText("velocity")),
            EventNameAttribute("link_click"),
            EpsilonModeCreator.DEFAULT,
            UserAuthState(CustomerAttribute),
            CustomerIdAttribute(customerId),
            UserLoyaltyId(loyaltyId)
        )
    }
}
