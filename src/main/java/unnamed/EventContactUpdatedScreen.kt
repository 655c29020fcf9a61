package unnamed

/**
 * The contact details were updated with the terms. existingCustomerId and emailHash are kept with
 * the event but have no attribute of their own.
 */
class EventContactUpdatedScreen(
    val existingCustomerId: String,
    val loyaltyId: String,
    val emailHash: String,
) : AnalyticsEvent(
    listOf(
        TealiumTrackView("contact_updated_screen"),
        GoogleAnalyticsEvent("contact_updated_screen"),
        UserLoyaltyId(loyaltyId)
    )
)
