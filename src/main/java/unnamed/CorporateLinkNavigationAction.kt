/*
 * Navigates a CorporateLinkFragment to the corporate link screen as a suspend function over a
 * CoroutineScope, passing a fixed link key and an access token taken from the fragment's MSAL auth
 * service.
 */
package unnamed

import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CorporateLinkNavigationAction(
    private val fragment: CorporateLinkFragment,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val directions =
            CorporateLinkFragmentDirections.openCorporateLink(
                "syviria-account-linking", fragment.accountAndSettingsViewModel.msalAuthService.getAccessToken()
            )
        fragment.navigate(directions)
    }
}
