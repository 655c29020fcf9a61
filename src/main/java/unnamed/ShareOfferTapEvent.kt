/*
 * Builds the analytics event named share_offer_tap on the offers screen, mapping offer position,
 * ids, expiry dates, title and customer identity into the EventParams attribute list. The same
 * fields feed the hand-written string, equality, hash and parcel members, which must all change
 * together when a field is added.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ShareOfferTapEvent(
    val offerIndex: Int,
    val totalOffers: Int,
    val customerId: String,
    val loyaltyId: String,
    val offerExpiryDate: Array<String>,
    val offerId: Array<String>,
    val offerName: String,
) : EventParams(
    listOf(
        AppSectionDestination(OffersSection),
        OfferIndex(offerIndex),
        TotalOffers(totalOffers),
        OfferIdsArray(offerId),
        OfferTitle(offerName),
        OfferExpiryDatesArray(offerExpiryDate),
        ScreenName(OffersScreen),
        EventNameAttribute("share_offer_tap"),
        EpsilonModeCreator.DEFAULT,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId),
    ),
) {
    /**
     * Array fields are rendered by content, e.g. an offerId holding x and y prints as [x, y]
     * rather than an identity string.
     */
    override fun toString(): String {
        val dateS = offerExpiryDate.contentToString()
        val idS = offerId.contentToString()

        return "EventShareOfferTap(offerIndex=$offerIndex, totalOffers=$totalOffers, customerId=$customerId, " +
            "loyaltyId=$loyaltyId, offerExpiryDate=$dateS, offerId=$idS, " +
            "offerName=$offerName)"
    }

    /**
     * Combines each field with the usual 31 multiplier and hashes arrays by content, so events
     * with equal array contents share a hash, matching equals below.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // As this is a final data class, only another ShareOfferTapEvent passes here; an
        // exit-offer event holding the same values is still unequal.
        if (other !is ShareOfferTapEvent) return false

        if (offerIndex != other.offerIndex) return false
        if (totalOffers != other.totalOffers) return false
        if (customerId != other.customerId) return false
        if (loyaltyId != other.loyaltyId) return false
        if (!offerExpiryDate.contentEquals(other.offerExpiryDate)) return false
        if (!offerId.contentEquals(other.offerId)) return false
        return offerName == other.offerName
    }

    /**
     * Writes two ints, two strings, two string arrays and a string in declaration order; reading
     * the parcel must follow that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offerIndex)
        dest.writeInt(totalOffers)
        dest.writeString(customerId)
        dest.writeString(loyaltyId)
        dest.writeStringArray(offerExpiryDate)
        dest.writeStringArray(offerId)
        dest.writeString(offerName)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOfferTapEvent> = ParcelableCreator(5)
    }
}
