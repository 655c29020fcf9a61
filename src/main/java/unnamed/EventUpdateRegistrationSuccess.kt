/*
 * Analytics event sent when a user accepts updated terms. It carries customer id, loyalty id and
 * marketing opt-in alongside fixed account-screen attributes, and equality, hashing, string output
 * and parceling all use those three values.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventUpdateRegistrationSuccess(
    val customerId: String,
    val loyaltyId: String,
    val optIn: Boolean
) : EventParams(listOf(
    AppSectionDestination(AccountSection),
    EpsilonModeCreator.DEFAULT,
    EmailAuthType.EMAIL,
    ScreenName(UpdateTermsAndPrivacyAuthEvent.UPDATE_TERMS_AND_PRIVACY),
    UserAuthState(CustomerAttribute),
    CustomerIdAttribute(customerId),
    UserLoyaltyId(loyaltyId),
    UserMarketingOptIn(optIn),
    EventNameAttribute("terms_update_accept")
)) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventUpdateRegistrationSuccess) return false

        if (customerId != other.customerId) return false
        if (loyaltyId != other.loyaltyId) return false
        if (optIn != other.optIn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = customerId.hashCode()
        result = 31 * result + loyaltyId.hashCode()
        // Folds the flag in as 1 or 0, so two events that differ only in optIn hash differently.
        result = 31 * result + (if (optIn) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EventUpdateRegistrationSuccess(customerId=$customerId, loyaltyId=$loyaltyId, optIn=$optIn)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeString(customerId)
         parcel.writeString(loyaltyId)
         // The Boolean goes on the parcel as an int, so the reader must read both strings first
         // and then map 1 to true and 0 to false.
         parcel.writeInt(if (optIn) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventUpdateRegistrationSuccess> = ParcelableCreator(16)
    }
}
