/*
 * Lists the ready rewards held by the activity-scoped HomeViewModel, sorted by end date, and opens
 * a reward's details through the parent fragment when one is tapped. Each non-loading
 * rewardsResult replaces the adapter's list and toggles the list's visibility. The fragment is the
 * adapter's click listener only while its view exists: it registers in onViewCreated and
 * unregisters in onDestroyView, so the adapter, kept in a field, holds no reference to a destroyed
 * view.
 */
package au.com.jalreto.ui.home.offers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentActiveRewardsBinding
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.domain.models.offers.ReadyOffer
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.AndroidInjector
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.Loading
import unnamed.ViewModelFactory
import unnamed.bundleFromPairs
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.navigateTo

class ActiveRewardsFragment(

    private val viewModelFactory : ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector?

) : BaseInjectedFragment<FragmentActiveRewardsBinding>(errorManager, fragmentFactory, androidInjector) , OnOfferClickListener {

    /**
     * Scoped to the activity, so other fragments of that activity share this HomeViewModel and its
     * rewardsResult.
     */
    private val viewModel : HomeViewModel by activityViewModels { viewModelFactory }

    override val analyticScreenName: String = "NotAScreen"

    override val layoutId: Int = R.layout.fragment_active_rewards

    var offersAdapter: OffersAdapter = OffersAdapter {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.activeRewardList.adapter = offersAdapter
        // Hidden until the first non-loading result arrives.
        viewBinding.showActiveRewards = false
        viewModel.rewardsResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                // Results still loading leave the list unchanged
                is Loading -> return@observe
                else -> viewLifecycleOwner.lifecycleScope.launch {
                    val offers = result.data
                    // Only ReadyOffer entries are kept, earliest endDate first; null data submits
                    // an empty list.
                    offersAdapter.submitList(offers.orEmpty().filterIsInstance<ReadyOffer>().sortedBy { it.endDate })
                    // Null data, or data with no ReadyOffer, hides the list.
                    val showActiveRewards = offers.orEmpty().any { it is ReadyOffer }
                    viewBinding.showActiveRewards = showActiveRewards
                }
            }
        }
        offersAdapter.onOfferClickListener = this
    }

    override fun onDestroyView() {
        offersAdapter.onOfferClickListener = null
        super.onDestroyView()
    }

    /**
     * The offer must be a GenericOffer, since the cast fails on null or on any other type; with no
     * parent fragment nothing is navigated.
     */
    private fun showRewardDetails(offer: Offer?) {
        val genericOffer = offer as GenericOffer
        parentFragment?.let { nonNullParent ->
            nonNullParent.navigateTo(
                "OfferRewardDetailsFragment",
                R.id.action_homeDetailsFragment_to_offerRewardDetailsFragment,
                bundleFromPairs(
                    "offer_data" to genericOffer,
                    "is_an_offer" to false,
                    "is_reward_claimed" to true
                )
            )
        }
    }

    override fun displayOfferDetails(offer: GenericOffer, offerIndex: Int, offerCount: Int) {

    }

    /**
     * Ready offers open as claimed rewards, not as offers, through the flags showRewardDetails
     * passes.
     */
    override fun displayRewardDetails(offer: ReadyOffer, offerIndex: Int, offerCount: Int) { showRewardDetails(offer) }

    override fun onTermsCondClicked(offer: GenericOffer) {

    }
}
