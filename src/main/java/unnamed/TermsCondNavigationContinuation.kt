/*
 * Tracks an analytics event, then waits for the view model's acceptance result. It navigates the
 * fragment to login when that result is true, otherwise to home.
 */
package unnamed

import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.start.termsconds.TermsCondLoadingFragment

class TermsCondNavigationContinuation(private val fragment: TermsCondLoadingFragment) {

    suspend fun navigateOnAcceptance() {
        fragment.analytics.track(AnalyticsEvents)
        val directions: NavigationDirections = when {
            fragment.viewModel.awaitAcceptance() -> {
                // Login is opened with true, home with InAppAction.UNKNOWN.
                ActionTermsCondLoadingFragmentToLogin(true)
            }
            else -> ActionTermsCondLoadingFragmentToHomeFragment(InAppAction.UNKNOWN)
        }
        fragment.navigate(directions)
    }
}
