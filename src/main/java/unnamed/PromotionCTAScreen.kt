package unnamed

/**
 * Analytics event for a promotion's call-to-action button: its text, the promotion's campaign and
 * whether the button was clicked.
 */
class PromotionCTAScreen(
    val btnText: String,
    val campaignId: String,
    val isClicked: Boolean
) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(OffersSection),
        EpsilonModeCreator.DEFAULT,
        CtaEvent.CTA,
        ParcelableKeyValue(btnText, "cta_text"),
        ParcelableKeyValue(campaignId, "campaign_id"),
        ParcelableKeyValue(isClicked, "cta_clicked"),
        UserAuthState(CustomerAttribute),
        TealiumTrackView("promotion_cta")
    )
)
