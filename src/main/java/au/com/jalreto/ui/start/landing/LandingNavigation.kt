package au.com.jalreto.ui.start.landing

import androidx.navigation.NavController
import com.google.android.gms.common.GoogleApiAvailability
import unnamed.ActionLandingToMsalAuthDirections

/**
 * Opens the MSAL screen for a new registration.
 */
fun NavController.goToRegistrationScreen() =
    navigate(ActionLandingToMsalAuthDirections("register", null, null))

/**
 * Opens the MSAL screen for signing in.
 */
fun NavController.goToLogInScreen() =
    navigate(ActionLandingToMsalAuthDirections("signin", null, null))

/**
 * Checks that Google Play services are usable; if not, the resolution dialog is shown and its
 * result comes back to onActivityResult with request code 6061.
 */
internal fun LandingFragment.checkForGooglePlay(): Boolean =
    checkGooglePlayConnectionResult(
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
    )
