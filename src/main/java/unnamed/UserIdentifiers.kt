package unnamed

/**
 * The settings screen was shown to a customer, with the customer's ids (empty when unknown).
 */
class UserIdentifiers(val contactId: String, val loyaltyId: String) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(SettingsSection),
        EpsilonModeCreator.DEFAULT,
        ScreenName(SettingsScreen),
        UserAuthState(CustomerAttribute),
        CustomerIdAttribute(contactId),
        UserLoyaltyId(loyaltyId),
        TealiumTrackView("settings_screen"),
    )
)
