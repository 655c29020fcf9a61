package unnamed

/**
 * The updated registration terms were accepted. existingCustomerId and emailHash are kept with
 * the event but have no attribute of their own.
 */
class EventUpdateRegistrationTermsScreen(
    val existingCustomerId: String,
    val loyaltyId: String,
    val emailHash: String,
) : AnalyticsEvent(
    listOf(
        TealiumTrackView("update_registration_terms_screen"),
        GoogleAnalyticsEvent("update_registration_terms_screen"),
        UserLoyaltyId(loyaltyId)
    )
)
