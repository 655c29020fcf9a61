package unnamed

import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment

class CorporateLinkNavigationAction(private val fragment: CorporateLinkFragment) {
    suspend fun invoke() {
        // Suspends until an access token is obtained, then navigates with it and the fixed
        // account-linking key.
        val directions =
            CorporateLinkFragmentDirections.openCorporateLink(
                "syviria-account-linking", fragment.viewModel.msalAuthService.getAccessToken()
            )
        fragment.navigate(directions)
    }
}
