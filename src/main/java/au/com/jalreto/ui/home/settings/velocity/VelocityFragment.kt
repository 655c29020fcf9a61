package au.com.jalreto.ui.home.settings.velocity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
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
import unnamed.DelinkVelocity
import unnamed.DeviceInfoProvider
import unnamed.ErrorManager
import unnamed.EventVelocityHowLinkingWorksLinkClick
import androidx.fragment.app.FragmentFactory
import unnamed.LinkVelocityDirections
import unnamed.VelocityTermsViewModel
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

    private val homeViewModelProvider: HomeViewModel by activityViewModels { viewModelFactory }
    val velocityTermsViewModel: VelocityTermsViewModel by viewModels { viewModelFactory }
    val settingsViewModel: AuthViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy, so every resume passes the same ActionBarState instance.
     */
    private val actionBarState by lazy { ActionBarState(false, true, getString(R.string.title_velocity_state), true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The link and delink flows run in the MSAL screen, started with the user's id token.
        velocityTermsViewModel.errorLiveData.observe(this, Observer { idToken ->
            homeViewModelProvider.setNavigationBarVisible(false)
            navigate(LinkVelocityDirections("velocity-link", idToken, null))
        })
        velocityTermsViewModel.velocityLiveData.observe(this, Observer { idToken ->
            homeViewModelProvider.setNavigationBarVisible(false)
            navigate(DelinkVelocity("velocity-delink", idToken, null))
        })
        // The join and terms pages open in the browser; without one an alert says so.
        velocityTermsViewModel.termsLiveData.observe(this, Observer { url ->
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (requireContext().packageManager.queryIntentActivities(browserIntent, 0).size >= 1) {
                startActivity(browserIntent)
            } else {
                AlertDialogBuilder(requireContext()).create().apply {
                    setTitle(R.string.unable_to_open_link)
                    setMessage(getString(R.string.not_app_to_open_link))
                    setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.general_ok)) { dialog, _ -> dialog.dismiss() }
                }.show()
            }
        })
    }

    fun showDelinkDialog() {
        val dialog = AlertDialogBuilder(requireContext())
            .create().apply {
            setTitle(getString(R.string.velocity_delink_alert_title))
            setMessage(getString(R.string.velocity_delink_alert_message))
            // Only the positive button unlinks; the negative button just dismisses.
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
        // The home view model is activity-scoped and shared, so the action bar is restored each
        // time this screen resumes.
        homeViewModelProvider.setActionBarState(actionBarState)
        homeViewModelProvider.setActionBarVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding as FragmentVelocityBinding).viewModel = velocityTermsViewModel

        ViewExtensions.setClickAction((viewBinding as FragmentVelocityBinding).velocityTncButton) {
            onTncClicked()
        }

        // A delink request can be handed back through the back stack entry's saved state
        navController.currentBackStackEntry?.savedStateHandle?.run {
            // The flag is removed once read, so the dialog opens once for this request and not
            // again when the view is recreated.
            val shouldDelink = get<Boolean>("DATA_SHOULD_DELINK")
            if (shouldDelink == true) {
                remove<Boolean>("DATA_SHOULD_DELINK")
                showDelinkDialog()
            }
        }

        // Catches requests set while this view exists. Only true opens the dialog.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("DATA_SHOULD_DELINK")?.run {
            observe(viewLifecycleOwner, Observer {
                if (it) {
                    showDelinkDialog()
                }
            })
        }
        ViewExtensions.setClickAction((viewBinding as FragmentVelocityBinding).infoButton) {
            onInfoClicked()
        }

        ViewExtensions.setClickAction((viewBinding as FragmentVelocityBinding).velocityLinkButton) {
            onLinkButtonClicked()
        }

        ViewExtensions.setClickAction((viewBinding as FragmentVelocityBinding).velocityDelinkButton) {
            onDelinkButtonClicked()
        }
    }

    private fun onTncClicked() {
        velocityTermsViewModel.onTermsClicked()
    }

    private fun onInfoClicked() {
        // Linked users are told how delinking works, the others how linking works.
        val linked = velocityTermsViewModel.showMembershipNumber.value == true
        AlertDialogBuilder(requireContext()).create().apply {
            setTitle(getString(if (linked) R.string.vp_delink else R.string.vp_link))
            setMessage(getString(if (linked) R.string.vp_delink_confirm else R.string.vp_link_confirm))
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.vp_proceed)) { dialog, _ -> dialog.dismiss() }
        }.show()
        if (!linked) analytics.track(EventVelocityHowLinkingWorksLinkClick(""))
    }

    private fun onLinkButtonClicked() {
        velocityTermsViewModel.onLinkClicked()
    }

    private fun onDelinkButtonClicked() {
        velocityTermsViewModel.onDelinkClicked()
    }
}
