/*
 * Builds a Velocity link-success analytics event from a customer id and a loyalty id, on top of a
 * fixed set of attributes. Equality, hashing and toString use only those two ids. writeToParcel
 * writes the two strings in order, and CREATOR reads them back in the same order to rebuild the
 * event.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventLinkVelocitySuccess(
    val customerId: String,
    val loyaltyId: String
) : BaseEvent(
    listOf(
        AppSectionDestination(VelocityAppSection.instance),
        ScreenName(ParcelableText("velocity")),
        EventNameAttribute("velocity_link_success"),
        EpsilonModeCreator.DEFAULT,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId)
    )
),
    Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLinkVelocitySuccess) return false
        if (customerId != other.customerId) return false
        if (loyaltyId != other.loyaltyId) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with multiplier 31. For example, customer hash 2 and loyalty
        // hash 5 give 2*31+5 = 67.
        return customerId.hashCode() * 31 + loyaltyId.hashCode()
    }

    override fun toString(): String {
        return "EventLinkVelocitySuccess(customerId=$customerId, loyaltyId=$loyaltyId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(loyaltyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventLinkVelocitySuccess> =
            object : Parcelable.Creator<EventLinkVelocitySuccess> {
                override fun createFromParcel(parcel: Parcel): EventLinkVelocitySuccess {
                    // The reads must follow the write order, customerId then loyaltyId. The !!
                    // throws if the parcel holds a null string at that position.
                    return EventLinkVelocitySuccess(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<out EventLinkVelocitySuccess?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
