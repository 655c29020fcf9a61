/*
 * Shows the pre-authorisation failure screen inside the grabango navigation graph and funnels
 * every way out of it through navigateOnPreAuthResult. Leaving is triggered by an error or delete
 * event from the graph-scoped GrabangoCacheViewModel, by the OK button or by the back press
 * handler. The destination nav argument decides how the screen exits: return to home with a
 * result, or go on to the self-excluded account screen. The title text is replaced only when the
 * action argument is SHOW_GRABANGO_FAILURE.
 */
package au.com.jalreto.ui.home.mco

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentGrabangoPreAuthFailBinding
import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.GrabangoCacheViewModel
import unnamed.GrabangoPreAuthFailFragmentArgs
import unnamed.ViewModelFactory
import unnamed.hideKeyboard
import unnamed.injectFragment
import androidx.fragment.app.FragmentFactory
import unnamed.setBackPressHandler
import unnamed.setNavigationResult
import unnamed.setOnClick
import unnamed.AndroidInjector2

class GrabangoPreAuthFailFragment(
    private val viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2,
) : BaseInjectedFragment<FragmentGrabangoPreAuthFailBinding>(
    errorManager,
    fragmentFactory,
    androidInjector
) {

    override val analyticScreenName = "PreAuthFailFragment"

    override val layoutId = R.layout.fragment_grabango_pre_auth_fail

    private val navArgs: GrabangoPreAuthFailFragmentArgs by navArgs()
    /**
     * Scoped to the grabango_graph back stack entry, so the other screens in that nested graph
     * share this instance; getBackStackEntry throws if that graph is not on the back stack.
     */
    private val preAuthViewModel: GrabangoCacheViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.grabango_graph) }
    ) { viewModelFactory }

    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }

    companion object {
        @JvmStatic
        fun navigateOnPreAuthResult(fragment: GrabangoPreAuthFailFragment) {
            hideKeyboard(fragment)
            val navController = fragment.findNavController()
            if (fragment.navArgs.destination == R.id.home_fragment) {
                fragment.setNavigationResult(bundleOf("PRE_AUTH_FAIL" to true))
                navController.popBackStack()
            } else {
                navController.navigate(
                    R.id.action_to_preAuthFailFragment_self_excluded_account_screen,
                    null,
                    null,
                    null
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation stays hidden after returning from another
        // screen.
        homeViewModel.setBottomNavigationVisible(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For any other action, the title keeps the text set in the layout.
        if (navArgs.action == InAppAction.SHOW_GRABANGO_FAILURE) {
            viewBinding.errorTitleTxt.text = getString(R.string.txt_need_to_exit_error)
        }

        // An error and a delete event both lead to the same exit as the OK button.
        preAuthViewModel.errors.observe(viewLifecycleOwner) {
            navigateOnPreAuthResult(this)
        }

        preAuthViewModel.deleteEvents.observe(viewLifecycleOwner) {
            navigateOnPreAuthResult(this)
        }

        viewBinding.apply {
            errorOkBtn.setOnClick {
                navigateOnPreAuthResult(this@GrabangoPreAuthFailFragment)
            }
        }

        // Back is handled by the same exit path, so the default pop is not used.
        setBackPressHandler({
            navigateOnPreAuthResult(this)
        }, this)
    }

}
