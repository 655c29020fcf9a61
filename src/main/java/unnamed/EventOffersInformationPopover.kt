/*
 * Analytics event for viewing the offer information popover, built from a fixed attribute list
 * plus the offer and customer values passed in. Two fields are arrays, so equality, hashing and
 * string output are written by hand to work on array contents. The parcel form writes each field
 * in declaration order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventOffersInformationPopover(
    val offerIndex: Int,
    val totalOffers: Int,
    val customerId: String,
    val loyaltyId: String,
    val offerExpiryDate: Array<String>,
    val offerId: Array<String>,
    val offerName: String
) : EventParams(listOf(
    AppSectionDestination(OffersSection),
    OfferIndex(offerIndex),
    TotalOffers(totalOffers),
    OfferIdsArray(offerId),
    OfferTitle(offerName),
    OfferExpiryDatesArray(offerExpiryDate),
    ScreenName(OffersScreen),
    EventNameAttribute("view_offer_information_popover"),
    EpsilonModeCreator.DEFAULT,
    UserAuthState(CustomerAttribute),
    CustomerIdAttribute(customerId),
    UserLoyaltyId(loyaltyId)
)) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventOffersInformationPopover) return false

        if (offerIndex != other.offerIndex) return false
        if (totalOffers != other.totalOffers) return false
        if (customerId != other.customerId) return false
        if (loyaltyId != other.loyaltyId) return false
        // Arrays compare by reference with !=, so contentEquals is needed for two events holding
        // equal dates to match.
        if (!offerExpiryDate.contentEquals(other.offerExpiryDate)) return false
        if (!offerId.contentEquals(other.offerId)) return false
        if (offerName != other.offerName) return false

        return true
    }

    /**
     * Uses the same fields as equals, with content hashes for the arrays, so equal events always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = offerIndex.hashCode()
        result = 31 * result + totalOffers.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + loyaltyId.hashCode()
        result = 31 * result + offerExpiryDate.contentHashCode()
        result = 31 * result + offerId.contentHashCode()
        result = 31 * result + offerName.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the elements, such as [a, b], rather than the array's identity.
        val offerExpiryDateString = offerExpiryDate.contentToString()
        val offerIdString = offerId.contentToString()
        return "EventOffersInformationPopover(offerIndex=$offerIndex, totalOffers=$totalOffers, customerId=$customerId, loyaltyId=$loyaltyId, offerExpiryDate=$offerExpiryDateString, offerId=$offerIdString, offerName=$offerName)"
    }

    /**
     * Field order here is the wire format: the creator must read two ints, two strings, two string
     * arrays and a final string in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeInt(offerIndex)
         parcel.writeInt(totalOffers)
         parcel.writeString(customerId)
         parcel.writeString(loyaltyId)
         parcel.writeStringArray(offerExpiryDate)
         parcel.writeStringArray(offerId)
         parcel.writeString(offerName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventOffersInformationPopover> = ParcelCreators(21)
    }
}
