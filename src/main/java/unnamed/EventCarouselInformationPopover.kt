package unnamed

/**
 * A promotion carousel item was tapped and its information popover opened. Positions are 1-based.
 * contactId is kept with the event but has no attribute of its own.
 */
class EventCarouselInformationPopover(
    val contactId: String,
    val deviceId: String,
    val currentPosition: Int,
    val carouselSize: Int,
    val offerTitle: String,
) : AnalyticsEvent(
    listOf(
        TealiumTrackView("carousel_information_popover"),
        GoogleAnalyticsEvent("carousel_information_popover"),
        CarouselIndex(currentPosition),
        ParcelableKeyValue(carouselSize, "total_number_of_carousel_pages"),
        ParcelableKeyValue(offerTitle, "offer_title"),
        UserLoyaltyId(deviceId)
    )
)
