/*
 * Analytics event for the offers screen whose constructor values become attributes in a fixed
 * list, alongside constant section, screen-name, view-tag, mode and auth-state entries. Data class
 * equality compares the Array properties by reference, not by contents.
 */
package unnamed

data class EventOffersScreen(
    val customerId: String,
    val loyaltyId: String,
    val offerExpiryDates: Array<String>,
    val offerIds: Array<String>,
    val offerNames: Array<String>,
    val sevenVRCount: String,
    val activeRewardCount: String,
    val proposedReward: String,
) : AnalyticsEvent(
    listOf(
        AppSectionDestination(OffersSection),
        OfferIdsArray(offerIds),
        OfferNamesArray(offerNames),
        SevenVrCount(sevenVRCount),
        ActiveRewardCount(activeRewardCount),
        ProposedReward(proposedReward),
        OfferExpiryDatesArray(offerExpiryDates),
        ScreenName(OffersScreen),
        TealiumTrackView("offers_screen"),
        EpsilonModeCreator.DEFAULT,
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(customerId),
        UserLoyaltyId(loyaltyId),
    )
)
