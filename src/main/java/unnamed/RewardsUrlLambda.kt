/*
 * Fetches the loyalty terms URL and opens it in a web view only when it is non-null.
 */
package unnamed

import au.com.jalreto.ui.home.loyalty.RewardsFragment

class RewardsUrlLambda(
        private val fragment: RewardsFragment
) {
        suspend operator fun invoke() {
                fragment.homeViewModel.getLoyaltyTermsUrl()?.let {
                        fragment.navigate(LoadWebViewAction(it, null))
                }
        }
}
