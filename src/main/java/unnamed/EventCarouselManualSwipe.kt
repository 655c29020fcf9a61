/*
 * Describes a manual carousel swipe on the home screen as an analytics event. The five constructor
 * values become attributes in the list passed to EventParams, alongside constant section, screen,
 * event-name and auth attributes. Equality, hash and text depend only on those five values, not on
 * the attribute list. The same values are written to a parcel, and CREATOR rebuilds instances
 * through ParcelCreators.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventCarouselManualSwipe(
    val customerId: String,
    val loyaltyId: String,
    val carouselIndex: Int,
    val totalCarouselPages: Int,
    val carouselTitle: String,
): EventParams(
    listOf(
        AppSectionDestination(CarouselSection),
        CarouselIndex(carouselIndex),
        TotalCarouselItems(totalCarouselPages),
        CarouselTitle(carouselTitle),
        ScreenName(HomeScreen),
        EventNameAttribute("carousel_manual_swipe"),
        EpsilonModeCreator.DEFAULT,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId)
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventCarouselManualSwipe) return false
        if (carouselIndex != other.carouselIndex) return false
        if (totalCarouselPages != other.totalCarouselPages) return false
        if (customerId != other.customerId) return false
        if (loyaltyId != other.loyaltyId) return false
        if (carouselTitle != other.carouselTitle) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order that equals checks them, multiplying by 31 at each
        // step, so equal events produce equal hashes.
        var result = carouselIndex.hashCode()
        result = 31 * result + totalCarouselPages.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + loyaltyId.hashCode()
        return 31 * result + carouselTitle.hashCode()
    }

    override fun toString(): String =
        "EventCarouselManualSwipe(carouselIndex=$carouselIndex, totalCarouselPages=$totalCarouselPages, " +
            "customerId=$customerId, loyaltyId=$loyaltyId, carouselTitle=$carouselTitle)"

    // Parcel layout: the two ints first, then the strings
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Any change to this write order must be matched wherever the parcel is read back.
        out.writeInt(carouselIndex)
        out.writeInt(totalCarouselPages)
        out.writeString(customerId)
        out.writeString(loyaltyId)
        out.writeString(carouselTitle)
    }

    companion object {
        /**
         * The type argument is unchecked, so a creator for another type only fails later, when the
         * unparceled value is used.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventCarouselManualSwipe> =
            ParcelCreators<EventCarouselManualSwipe>(1)
    }
}
