/*
 * Entry screen of the MCO feature. It binds mcoViewModel to the layout, starts the enrollment
 * check, and routes on the view model's events: eligibility check, the options list, a single
 * option, or popping itself on close. It sets the action bar visible and applies its state on each
 * resume.
 */
package au.com.jalreto.ui.home.mco

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoFeatureRouterBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import javax.inject.Inject
import unnamed.AndroidInjector
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.FunctionWrapper
import androidx.fragment.app.FragmentFactory
import unnamed.McoEnrollmentViewModel2
import unnamed.McoFeatureRouterLambda
import unnamed.ViewModelProviderFactory

/**
 * viewModelFactory builds both view models. mcoViewModel is scoped to this fragment, so a
 * recreated fragment gets a fresh one and runs a new check.
 */
class McoFeatureRouterFragment @Inject constructor(
    private val viewModelFactory: ViewModelProviderFactory,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector,
) : BaseInjectedFragment<FragmentMcoFeatureRouterBinding>(errorManager, fragmentFactory, androidInjector) {

    override val analyticScreenName: String = "MCO"

    override val layoutId: Int get() = R.layout.fragment_mco_feature_router

    private val homeViewModel by activityViewModels<HomeViewModel> {
        viewModelFactory
    }

    private val mcoViewModel: McoEnrollmentViewModel2 by viewModels {
        viewModelFactory
    }

    /**
     * Lazy because getString needs an attached context; it is first built in onResume.
     */
    val actionBarState by lazy { ActionBarState(isTitleEnabled = true, isUpEnabled = false, titleString = getString(R.string.egift_header_text)) }

    override fun onResume() {
        super.onResume()
        homeViewModel.setActionBarVisible(true)
        homeViewModel.setActionBarState(actionBarState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.viewModel = mcoViewModel
        mcoViewModel.mcoEnrollCheck()

        // The check's first outcome (runEnrollCheck) leads to the options screen. Its other three
        // lead to screens this version has no class for (McoRouteAction, kinds 1 to 3).
        mcoViewModel.finishEvent.observe(this, FunctionWrapper(McoFeatureRouterLambda(this, 0) as (Any?) -> Unit))

        mcoViewModel.closeEvent.observe(this) {
            findNavController().popBackStack()
        }

        // popUpTo eligibilityCheckFragment (inclusive) removes any earlier copy of that screen
        // before the new one is pushed, so at most one stays on the stack.
        mcoViewModel.eligibilityCheckEvent.observe(this) {
            findNavController().navigate(
                R.id.action_mcoFeatureRouter_to_eligibilityCheckFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.eligibilityCheckFragment, inclusive = true, saveState = false).build()
            )
        }

        mcoViewModel.motorClubOptionsEvent.observe(this) {
            findNavController().navigate(R.id.action_mcoFeatureRouter_to_motorClubOptionsFragment2)
        }

        // Argument keys come from the property names of MotorClubOptionFragmentArgs, so they
        // follow renames. The deal tagline serves as the title, the summary is empty, and popUpTo
        // mcoFeatureRouter (inclusive) takes this router off the stack, so back from the option
        // skips it.
        mcoViewModel.motorClubOptionEvent.observe(this) {
            findNavController().navigate(
                R.id.viewMotorClubOption2,
                bundleOf(
                    Pair<String, Any?>(MotorClubOptionFragmentArgs::discountId.name, it.id),
                    Pair<String, Any?>(MotorClubOptionFragmentArgs::discountTitle.name, it.dealTagline),
                    Pair<String, Any?>(MotorClubOptionFragmentArgs::summary.name, ""),
                    Pair<String, Any?>(
                        MotorClubOptionFragmentArgs::pageFrom.name,
                        AnalyticScreenNames.MCOFEATUREROUTER

                    ),
                ),
                NavOptions.Builder().setPopUpTo(R.id.mcoFeatureRouter, inclusive = true, saveState = false).build()
            )
        }
    }

}
