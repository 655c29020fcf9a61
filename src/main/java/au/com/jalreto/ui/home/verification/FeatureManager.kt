package au.com.jalreto.ui.home.verification

/**
 * Switches for features that this version doesn't ship.
 */
object FeatureManager {
    /**
     * Off: no screen of this version opens the app tour, so the mobile-number screen takes its
     * registration path (Verify sends the code through MSAL) for every user.
     */
    val showAppTourOnboarding = false
}
