/*
 * Handles a click or an update for the activated-rewards screen, and the mode given at
 * construction picks the path. Mode 0 takes an offer and opens its details from the parent
 * fragment. Every other mode takes a result wrapper and updates the header's status.
 */
package unnamed

import au.com.jalreto.databinding.ViewActivatedRewardsBinding
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.loyalty.activatedrewards.ActivatedRewardFragment
import au.com.jalreto.ui.home.loyalty.customviews.ActivatedRewardHeaderView
import kotlin.jvm.internal.Lambda
import au.com.jalreto.R

class ActivatedRewardClickHandler(
    private val fragment: ActivatedRewardFragment,
    private val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                val offer = item as Offer
                // This throws ClassCastException when the item is not a GenericOffer. The flags
                // mark the offer as a reward that has already been claimed.
                val genericOffer = offer as GenericOffer
                val parentFragment = fragment.parentFragment
                // When there is no parent fragment, the click does nothing.
                if (parentFragment != null) {
                    AnalyticsTracker3.showFragment(
                        parentFragment, "OfferRewardDetailsFragment", R.navigation.navigation_rewards_offer_details,
                        BundleFactory.create(
                            "offer_data" to genericOffer,
                            "is_an_offer" to false,
                            "is_reward_claimed" to true
                        )
                    )
                }
            }
            else -> {
                val resultWrapper = item as ResultWrapper<*>?
                if (BindingAdapterHelper.isLoading(resultWrapper)) {
                    val activatedRewardHeaderView: ActivatedRewardHeaderView =
                        (fragment.viewBinding as ViewActivatedRewardsBinding).activatedRewardHeaderView
                    activatedRewardHeaderView.showStatus(LoadingResult(0))
                } else if (resultWrapper != null && (resultWrapper is SuccessResult<*> || resultWrapper is ErrorResult<*>)) {
                    val activatedRewardHeaderView: ActivatedRewardHeaderView =
                        (fragment.viewBinding as ViewActivatedRewardsBinding).activatedRewardHeaderView
                    val current = fragment.homeViewModel.activatedOffers.value as ResultWrapper<*>?
                    val count = (current?.data as List<*>?)?.size
                    activatedRewardHeaderView.showStatus(SuccessResult(count))
                }
            }
        }
    }
}
