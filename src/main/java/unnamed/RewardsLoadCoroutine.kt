/*
 * Refreshes the rewards fragment's bonus offer, passing true to refreshOffer.
 */
package unnamed

import au.com.jalreto.ui.home.loyalty.RewardsFragment

suspend fun RewardsFragment.loadRewards() {
    bonusViewModel.refreshOffer(true)
}
