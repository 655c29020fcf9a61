/*
 * Shows the activated rewards list in a fragment whose HomeViewModel is shared with the host
 * activity. When the view is created, it attaches a RewardsAdapter and binds the view model's
 * offersLD to the layout. It starts in a loading state, with the header showing a LoadingResult
 * and the list holding one ReadyLoadingOffer row. Every later offersLD value is passed to a new
 * ActivatedRewardClickHandler, which is called as a function.
 */
package au.com.jalreto.ui.home.loyalty.activatedrewards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.ViewActivatedRewardsBinding
import au.com.jalreto.domain.models.offers.ReadyLoadingOffer
import au.com.jalreto.ui.home.HomeViewModel
import javax.inject.Inject
import unnamed.ActivatedRewardClickHandler
import unnamed.AndroidInjector2
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.LoadingResult
import unnamed.RewardsAdapter
import unnamed.ViewModelFactory2

class ActivatedRewardFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory2,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2
) : BaseInjectedFragment<ViewActivatedRewardsBinding>(errorManager, fragmentFactory, androidInjector) {

    /**
     * Because the view model is scoped to the activity, this is the same HomeViewModel instance
     * that other fragments of the activity get. It is built through viewModelFactory on first
     * access.
     */
    val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }

    private val rewardAdapter = RewardsAdapter(ActivatedRewardClickHandler(this, 0))

    override val analyticScreenName: String = "NotAScreen"

    override val layoutId: Int
        get() = R.layout.view_activated_rewards

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = viewBinding.activatedRewardListView
        listView.adapter = rewardAdapter

        viewBinding.offers = homeViewModel.offersLD
        viewBinding.activatedRewardHeaderView.showStatus(LoadingResult(0))
        rewardAdapter.submitList(listOf(ReadyLoadingOffer(0L)))

        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, so a
        // recreated view does not stack a second observer.
        homeViewModel.offersLD.observe(viewLifecycleOwner) {
            ActivatedRewardClickHandler(this, 1)(it)
        }
    }
}
