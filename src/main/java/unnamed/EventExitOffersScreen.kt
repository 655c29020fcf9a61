/*
 * Describes an exit-offers screen analytics event for one customer and loyalty ID, and hands
 * EventParams a fixed list of eight attributes built from both IDs. Equality, hashing, text and
 * parcel output use only the two IDs.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventExitOffersScreen(
    val customerId: String,
    val loyaltyId: String,
) : EventParams(
    listOf(
        AppSectionDestination(OffersSection),
        ScreenName(ExitOffersScreen),
        EventNameAttribute("exit_offers_screen"),
        OffersExitEvent.OFFERS_EXIT,
        EpsilonModeCreator.DEFAULT,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId),
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventExitOffersScreen) return false
        if (customerId != other.customerId) return false
        if (loyaltyId != other.loyaltyId) return false
        return true
    }

    /**
     * Computes 31 * customerId hash + loyaltyId hash, over the same two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = customerId.hashCode()
        result = 31 * result + loyaltyId.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventExitOffersScreen(" +
                "customerId=$customerId, " +
                "loyaltyId=$loyaltyId" +
                ")"
    }

    /**
     * Writes customerId and then loyaltyId, so the creator at index 11 must read them back in that
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(loyaltyId)
    }

    companion object {
        /**
         * The shared creator is chosen by index, and its type argument is unchecked.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventExitOffersScreen> =
            ParcelCreators<EventExitOffersScreen>(11)
    }
}
