/*
 * Screen that waits until something moves it on, with every exit going through navigateFromOrigin.
 * That method is triggered by the button, by the map callback registered on attach, by the view
 * model's initJob, and by onPause when the screen came from global navigation. It calls sleep on
 * the view model, clears the map overlay, then routes by the navigation origin: START_FILLING goes
 * to my location, and GLOBAL_NAVIGATION goes to the location list after calling r on the nav
 * controller. On resume it clears the pre-auth flow flag on the activity-wide HomeViewModel.
 */
package au.com.jalreto.ui.home.pap

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPapDriveAwayBinding
import au.com.jalreto.domain.models.pap.PapDriveAwayOrigin
import au.com.jalreto.ui.home.HomeViewModel

import unnamed.Analytics
import unnamed.AndroidInjector
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.PapDriveAwayFragmentArgs
import unnamed.DriveAwayArgs
import unnamed.PapDriveAwayFragmentDirections
import unnamed.PreAuthViewModel
import unnamed.ViewModelFactory
import unnamed.clearMapOverlay
import unnamed.f
import unnamed.getNavController
import unnamed.getOrCreateLifecycleScope
import unnamed.papDriveAwayCollector
import unnamed.r
import unnamed.registerMapCallback
import unnamed.setDebouncedClickListener

class PapDriveAwayFragment(
    viewModelFactory: ViewModelFactory,
    analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector?
) : BaseInjectedFragment<FragmentPapDriveAwayBinding>(errorManager, fragmentFactory, androidInjector) {
    companion object {
        const val NO_OPTIONS = 0
    }

    override val analyticScreenName: String = "PapDriveAwayFragment"

    override val layoutId: Int = R.layout.fragment_pap_drive_away
    private val viewModelFactory: ViewModelFactory = viewModelFactory
    private val papDriveAwayViewModel by viewModels<PreAuthViewModel> { viewModelFactory }
    /**
     * Activity-scoped, so the flag written in onResume is seen by the other screens of the same
     * activity.
     */
    val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    private val analytics: Analytics = analytics
    private val navArgs: PapDriveAwayFragmentArgs by navArgs()
    // The store of the fill, for the navigation that follows a finished drive-away result.
    val argsLazy: Lazy<DriveAwayArgs> = lazy { DriveAwayArgs(requireArguments().getString("storeId").orEmpty()) }

    /**
     * For the GLOBAL_NAVIGATION origin, any pause leaves this screen rather than letting the user
     * come back to it.
     */
    override fun onPause() {
        super.onPause()
        if (navArgs.origin == PapDriveAwayOrigin.GLOBAL_NAVIGATION) {
            navigateFromOrigin()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, before the view exists, so the map callback can move on even
        // before onViewCreated has run.
        registerMapCallback({ navigateFromOrigin() }, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector starts once the lifecycle reaches CREATED and runs inside
        // loadHandledErrorFlow.
        this.getOrCreateLifecycleScope().launchWhenCreated { this.loadHandledErrorFlow { papDriveAwayViewModel.papDriveAwayCollector(this) } }
        with(viewBinding) { papDriveAwayButton.setDebouncedClickListener { navigateFromOrigin() } }
        papDriveAwayViewModel.initJob.f(viewLifecycleOwner) { navigateFromOrigin() }
        // Starts the enter transition only when the view is about to draw, so it runs with
        // laid-out content.
        viewBinding.root.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.setIsPreAuthFlow(false)
    }

    fun navigateFromOrigin() {
        papDriveAwayViewModel.sleep()
        clearMapOverlay(this)
        // Origins other than these two only put the view model to sleep and clear the overlay,
        // without navigating.
        when (navArgs.origin) {
            PapDriveAwayOrigin.START_FILLING -> navigate(PapDriveAwayFragmentDirections.actionPapDriveAwayFragmentToNavigationMyLocation())
            PapDriveAwayOrigin.GLOBAL_NAVIGATION -> {
                this.getNavController().r()
                navigate(R.id.locationListFragment)
            }
            else -> {}
        }
    }
}
