/*
 * Describes the parcelable registration-success event. Customer id, loyalty id and marketing
 * opt-in go into the attribute list with fixed section, screen, auth and event-name values, and
 * these three fields alone decide equality.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
class EventRegistrationSuccess(
    val customerId: String,
    val loyaltyId: String,
    val optIn: Boolean
) : EventParams(
    listOf(
        AppSectionDestination(RegistrationSection),
        EpsilonModeCreator.DEFAULT,
        EmailAuthType.EMAIL,
        ScreenName(RegisterTermsPrivacyScreen.instance),
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId),
        UserMarketingOptIn(optIn),
        EventNameAttribute("user_registration_success")
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRegistrationSuccess) return false
        if (customerId != other.customerId) return false
        if (loyaltyId != other.loyaltyId) return false
        if (optIn != other.optIn) return false
        return true
    }

    /**
     * Combines the fields with multiplier 31. For example, customerId hash 2 and loyaltyId hash 3
     * give 65, and optIn true then gives 2016.
     */
    override fun hashCode(): Int {
        var result = customerId.hashCode()
        result = 31 * result + loyaltyId.hashCode()
        result = 31 * result + (if (optIn) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EventRegistrationSuccess(customerId=$customerId, loyaltyId=$loyaltyId, optIn=$optIn)"
    }
}
