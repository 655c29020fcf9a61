/*
 * Shows the pre-authorisation success screen in the grabango navigation graph and turns events
 * from the graph-scoped GrabangoViewModel into navigation. A transaction event opens the
 * transaction detail screen for that transaction. A deletion opens the detail screen with the
 * deleted action and asks it to discard the used offer. An error leads to the
 * self-excluded-from-offer screen. The button only asks the view model to fetch a transaction, and
 * back navigates to home.
 */
package au.com.jalreto.ui.home.mco

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentGrabangoPreAuthSuccessBinding
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.GrabangoPreAuthSuccessFragmentArgs
import unnamed.GrabangoViewModel
import unnamed.ViewModelFactory
import unnamed.injectFragment
import androidx.fragment.app.FragmentFactory
import unnamed.setBackPressHandler
import unnamed.setOnClick
import unnamed.AndroidInjector2

class GrabangoPreAuthSuccessFragment(
    private val viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2,
) : BaseInjectedFragment<FragmentGrabangoPreAuthSuccessBinding>(
    errorManager,
    fragmentFactory,
    androidInjector
) {
    override val analyticScreenName = "PreAuthSuccessFragment"

    override val layoutId = R.layout.fragment_grabango_pre_auth_success

    private val navArgs: GrabangoPreAuthSuccessFragmentArgs by navArgs()
    /**
     * Scoped to the grabango_graph back stack entry and shared with the other screens in that
     * graph; resolving it throws if the graph is not on the back stack.
     */
    private val successViewModel: GrabangoViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.grabango_graph) }
    ) { viewModelFactory }

    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the bottom navigation stays hidden when this screen comes
        // back into view.
        homeViewModel.setBottomNavigationVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted transaction is passed to the detail screen with onHome = false.
        successViewModel.transactions.observe(viewLifecycleOwner) { event ->
            findNavController().navigate(
                GrabangoPreAuthSuccessFragmentDirections.actionPreAuthSuccessFragmentToTransactionDetailFragment(
                    currentTransaction = event,
                    onHome = false
                )
            )
        }
        // No transaction is passed here; the detail screen receives SHOW_GRABANGO_DELETED and
        // discardUsedOffer = true instead.
        successViewModel.deletions.observe(viewLifecycleOwner) {
            findNavController().navigate(
                GrabangoPreAuthSuccessFragmentDirections.actionPreAuthSuccessFragmentToTransactionDetailFragment(
                    action = InAppAction.SHOW_GRABANGO_DELETED,
                    discardUsedOffer = true
                )
            )
        }
        successViewModel.errors.observe(viewLifecycleOwner) {
            findNavController().navigate(
                GrabangoPreAuthSuccessFragmentDirections.actionPreAuthSuccessFragmentSelfExcludedFromOffer()
            )
        }

        // The click only requests the transaction; the move to the detail screen happens in the
        // transactions observer when a value is emitted.
        viewBinding.grabangoTransactionDetailButton.setOnClick {
            successViewModel.fetchTransaction(true)
        }

        // Back goes to home through an explicit action instead of popping to the previous screen
        // in the graph.
        setBackPressHandler({
            findNavController().navigate(
                GrabangoPreAuthSuccessFragmentDirections.actionPreAuthSuccessFragmentToHomeFragment()
            )
        }, this)
    }
}
