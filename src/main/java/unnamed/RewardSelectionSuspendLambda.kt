/*
 * Clears the home loading flag, emits the chosen offer on selectedNewReward, then closes this
 * reward-selection screen.
 */
package unnamed

import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.ui.home.loyalty.rewardselection.RewardSelectionFragment

suspend fun RewardSelectionFragment.selectReward(genericOffer: GenericOffer) {
        homeViewModel.setLoading(false)
        homeViewModel.selectedNewReward.emit(genericOffer)
        FragmentUtils.closeFragment(this, "RewardSelectionFragment")
    }
