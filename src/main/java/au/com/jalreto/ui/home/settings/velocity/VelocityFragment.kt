/*
 * Screen for linking and delinking a Velocity card, driven by VelocityTermsViewModel. onCreate
 * registers observers with the fragment as owner: terms decide between the code-entry and info
 * layouts, and the card state decides between the link and delink layouts. Each onResume sets the
 * action bar, refetches info and terms, and watches remote config for update prompts; onPause
 * stops watching. onViewCreated wires the buttons and picks up a delink request passed back
 * through the back stack entry. Every delink path goes through showDelinkDialog, and only its
 * positive button calls unlinkVelocityCard.
 */
package au.com.jalreto.ui.home.settings.velocity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentVelocityBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AlertDialogBuilder
import unnamed.Analytics
import unnamed.AndroidInjector2
import unnamed.AuthViewModel
import unnamed.BaseInjectedFragment
import unnamed.Cfg
import unnamed.DeviceInfoProvider
import unnamed.ErrorManager
import unnamed.ErrorViewData
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.Fragment
import unnamed.Status
import unnamed.UpdateDialog
import unnamed.VelocityObserver
import unnamed.VelocityTermsViewModel
import unnamed.isGE
import unnamed.isNotNull
import unnamed.safeNavigate
import unnamed.ViewExtensions
import unnamed.ViewModelFactory2

class VelocityFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory2,
    private val analytics: Analytics,
    private val deviceInfoUseCase: DeviceInfoProvider,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector2?
) : BaseInjectedFragment<FragmentVelocityBinding>(errorManager, fragmentFactory, androidInjector) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override val layoutId = R.layout.fragment_velocity

    override val analyticScreenName = "Velocity"

    val homeViewModelProvider: HomeViewModel by activityViewModels { viewModelFactory }
    val velocityTermsViewModel: VelocityTermsViewModel by viewModels { viewModelFactory }
    val settingsViewModel: AuthViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy, so getString runs at first use in onResume, when the fragment is attached, rather than
     * at construction.
     */
    private val actionBarState by lazy { ActionBarState(R.string.velocity_title) }

    /**
     * Does nothing when the fragment has no activity. UpdateAvailable builds an immediate update
     * dialog and ForceUpdateAvailable a forced one; any other status is ignored.
     */
    val statusObserver = Observer<Status> {
        getActivity()?.let { activity ->
            when (it) {
                is Status.UpdateAvailable -> {
                    UpdateDialog.getImmediate(activity, it.url).build().show()
                }
                is Status.ForceUpdateAvailable -> {
                    UpdateDialog.getForce(activity, it.url).build().show()
                }
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getContentIfNotHandled hands each error out once, so a redelivered event does not
        // trigger errorTracker again.
        velocityTermsViewModel.errorLiveData.observe(this, Observer { errorEvent ->
            errorEvent.getContentIfNotHandled()?.let { error ->
                errorTracker(error)
            }
        })
        // The safe cast skips the update whenever viewBinding isn't a FragmentVelocityBinding.
        velocityTermsViewModel.termsLiveData.observe(this, Observer { state ->
            (viewBinding as? FragmentVelocityBinding)?.run {
                if (state.mergeTerms.isNotEmpty()) {
                    // Terms with content hide code entry and show the info layout; otherwise the
                    // reverse.
                    toggle(velocityEnterCodeLayout to false, velocityInfoLayout to true)
                } else {
                    toggle(velocityEnterCodeLayout to true, velocityInfoLayout to false)
                }
            }
        })
        // canDelink true shows the delink layout and hides the link layout; false does the
        // reverse. The resource is then stored as result for the layout's bindings.
        velocityTermsViewModel.velocityLiveData.observe(this, Observer { velocityResource ->
            (viewBinding as? FragmentVelocityBinding)?.run {
                toggle(
                    velocityLinkLayout to !velocityResource.canDelink,
                    velocityDelinkLayout to velocityResource.canDelink
                )
                (viewBinding as? FragmentVelocityBinding)?.run {
                    this.result = velocityResource
                }
            }
        })
        // The view model's link and delink flows (VelocityUseCaseLambda, ContactEventLambda) run in
        // the MSAL screen, started with the user's id token; the join page opens in the browser.
        velocityTermsViewModel.linkTokenLiveData.observe(this, VelocityObserver(this, 3))
        velocityTermsViewModel.delinkTokenLiveData.observe(this, VelocityObserver(this, 2))
        velocityTermsViewModel.pageLiveData.observe(this, VelocityObserver(this, 1))
    }

    /**
     * An error that asks the screen to finish closes it.
     */
    private fun errorTracker(error: ErrorViewData) {
        // Only errors flagged shouldFinish leave the screen; the others are ignored here.
        if (error.shouldFinish) {
            navController.popBackStack()
        }
    }

    /**
     * Shows each view paired with true and hides each paired with false.
     */
    private fun toggle(vararg views: Pair<View, Boolean>) {
        views.forEach { (view, visible) -> view.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    fun showDelinkDialog() {
        // The negative button only dismisses, so the card stays linked unless the positive button
        // is pressed.
        val dialog = AlertDialogBuilder(requireContext())
            .create().apply {
            setTitle(getString(R.string.velocity_delink_alert_title))
            setMessage(getString(R.string.velocity_delink_alert_message))
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.velocity_delink_alert_yes)
            ) { _, _ -> velocityTermsViewModel.unlinkVelocityCard() }
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.velocity_delink_alert_no)
            ) { dialog, _ -> dialog.dismiss() }
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        homeViewModelProvider.setActionBarState(actionBarState)
        homeViewModelProvider.setActionBarVisible(true)
        // Info and terms are fetched on every resume, so returning from the link or terms screens
        // refreshes both.
        velocityTermsViewModel.fetchInfo()
        velocityTermsViewModel.fetchTerms()
        // Paired with removeObserver in onPause, so update dialogs are shown only while the screen
        // is resumed.
        velocityTermsViewModel.remoteConfigJob.observe(viewLifecycleOwner, statusObserver)

        viewLifecycleOwner.lifecycleScope.launch {
            Cfg.observe(Cfg.Key.MIN_VERSION) { version ->
                deviceInfoUseCase.let {
                    // When versionCodeLong is non-null and isGE(version) is false, result is
                    // copied with isUpdate set. A null result stays null.
                    if (it.versionCodeLong.isNotNull && !it.versionCodeLong.isGE(version)) {
                        (viewBinding as? FragmentVelocityBinding)?.run {
                            result = result?.copy(isUpdate = true)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        velocityTermsViewModel.remoteConfigJob.removeObserver(statusObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's bindings the view model.
        viewBinding.viewModel = velocityTermsViewModel

        ViewExtensions.setClickAction(viewBinding.velocityTncButton) {
            onTncClicked()
        }

        // A delink request can be handed back through the back stack entry's saved state
        navController.currentBackStackEntry?.savedStateHandle?.run {
            val shouldDelink = get<Boolean>("DATA_SHOULD_DELINK")
            if (shouldDelink == true) {
                remove<Boolean>("DATA_SHOULD_DELINK")
                showDelinkDialog()
            }
        }

        // Any true later set on the same key while the view exists also opens the dialog; false
        // does nothing.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("DATA_SHOULD_DELINK")?.run {
            observe(viewLifecycleOwner, Observer {
                if (it) {
                    showDelinkDialog()
                }
            })
        }
        ViewExtensions.setClickAction(viewBinding.infoButton) {
            onInfoClicked()
        }

        ViewExtensions.setClickAction(viewBinding.velocityLinkButton) {
            onLinkButtonClicked()
        }

        ViewExtensions.setClickAction(viewBinding.velocityDelinkButton) {
            onDelinkButtonClicked()
        }

    }

    private fun onTncClicked() {
        navController.safeNavigate(
            VelocityFragmentDirections.actionVelocityFragmentToTermsAndConditionsDetailsFragment().apply {
                // The terms screen gets the Velocity terms type and the view model's termsUrl.
                type = TERM_TYPE_VELOCITY
                url = velocityTermsViewModel.termsUrl
            }
        )
    }

    private fun onInfoClicked() {
        navController.safeNavigate(
            VelocityFragmentDirections.actionVelocityFragmentToVelocityInfoFragment()
        )
    }

    private fun onLinkButtonClicked() {
        navController.safeNavigate(
            VelocityFragmentDirections.actionVelocityFragmentToVelocityLinkFragment()
        )
    }

    private fun onDelinkButtonClicked() {
        // Uses the same confirmation as a request passed back through the back stack, so delinking
        // always needs the user's approval.
        showDelinkDialog()
    }
}

/**
 * The action bar of the Velocity screen: up navigation and the title [titleId].
 */
private fun Fragment.ActionBarState(titleId: Int) = ActionBarState(true, true, getString(titleId))
