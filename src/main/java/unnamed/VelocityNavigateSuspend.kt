package unnamed

import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment

/**
 * Fetches the Velocity terms URL and, when there is one, opens it with a dismiss action in
 * the action bar; the terms event is tracked either way.
 */
internal suspend fun VelocityFragment.navigateAfterTerms() {
    // A null URL skips navigation, but the event below is still tracked.
    val termsUrl = velocityViewModel.fetchVelocityTermsUrl()
    if (termsUrl != null) {
        val factory = VelocityFragmentDirections.factory
        // copy keeps every other action bar field and only clears transparency and sets a dismiss
        // action.
        val state = actionBarState.value.copy(
            isTransparent = false,
            action = ActionBarAction(CtaAction.Dismiss),
        )
        // Factory variant 4 opens the URL in the web view; any other variant uses the terms
        // screen.
        val whereTo: NavTarget = when (factory.variant) {
            4 -> WebViewDirection(termsUrl, state)
            else -> VelocityTermsDirection(termsUrl, state)
        }
        navigate(whereTo)
    }
    analytics.track(EventVelocityTermsAndConditions(""))
}
