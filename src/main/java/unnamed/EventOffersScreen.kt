package unnamed

/**
 * Screen-view event whose attributes always include the offers section, the offers_screen view
 * name and an authenticated state, besides the given values.
 */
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
        Cx.AppSectionDestination(AppSection.OFFERS),
        Cx.OfferIdsArray(offerIds),
        Cx.OfferNamesArray(offerNames),
        Cx.SevenVrCount(sevenVRCount),
        Cx.ActiveRewardCount(activeRewardCount),
        Cx.ProposedReward(proposedReward),
        Cx.OfferExpiryDatesArray(offerExpiryDates),
        Cx.ScreenName(ScreenType.OFFERS),
        Cx.TealiumTrackView("offers_screen"),
        Cx.EpsilonModeCreator,
        Cx.UserAuthState(AuthStatus.AUTHENTICATED),
        Cx.CustomerIdAttribute(customerId),
        Cx.UserLoyaltyId(loyaltyId),
    )
)
