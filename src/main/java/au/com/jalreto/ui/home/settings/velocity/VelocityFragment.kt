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
import unnamed.DeviceInfoProvider
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.VelocityTermsViewModel
import unnamed.ViewExtensions
import unnamed.ViewModelFactory2

class VelocityFragment @Inject constructor(
    private val viewModelFactory: ViewModelFactory2,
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
    private val actionBarState by lazy { ActionBarState(R.string.velocity_title) }

    /**
     * Needs an attached activity to show a dialog. Other statuses are ignored.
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
        // These observers use the fragment as owner and outlive the view, so each one looks up the
        // binding and does nothing while there is no view.
        velocityTermsViewModel.errorLiveData.observe(this, Observer { errorEvent ->
            errorEvent.getContentIfNotHandled()?.let { error ->
                errorTracker(error)
            }
        })
        velocityTermsViewModel.termsLiveData.observe(this, Observer { state ->
            (viewBinding as? FragmentVelocityBinding)?.run {
                if (state) {
                    // Accepted terms hide code entry and show the info layout; otherwise the
                    // reverse.
                    toggle(velocityEnterCodeLayout to false, velocityInfoLayout to true)
                } else {
                    toggle(velocityEnterCodeLayout to true, velocityInfoLayout to false)
                }
            }
        })
        velocityTermsViewModel.velocityLiveData.observe(this, Observer { velocityResource ->
            (viewBinding as? FragmentVelocityBinding)?.run {
                // The link and delink layouts are mutually exclusive, chosen by canDelink.
                toggle(
                    velocityLinkLayout to !velocityResource.canDelink,
                    velocityDelinkLayout to velocityResource.canDelink
                )
                (viewBinding as? FragmentVelocityBinding)?.run {
                    this.result = velocityResource
                }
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
        // Info and terms are fetched again on every resume.
        velocityTermsViewModel.fetchInfo()
        velocityTermsViewModel.fetchTerms()
        // Observed here and removed in onPause, so update dialogs only appear while the screen is
        // resumed.
        velocityTermsViewModel.remoteConfigJob.observe(viewLifecycleOwner, statusObserver)

        viewLifecycleOwner.lifecycleScope.launch {
            Cfg.observe(Cfg.Key.MIN_VERSION) { version ->
                deviceInfoUseCase.let {
                    // Flags an update only when the installed version code is known and below the
                    // configured minimum. A null result stays null.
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
        (viewBinding as FragmentVelocityBinding).viewModel = velocityTermsViewModel

        ViewExtensions.click((viewBinding as FragmentVelocityBinding).velocityTncButton) {
            onTncClicked()
        }

        // A delink request can be handed back through the back stack entry's saved state
        navController.g()?.savedStateHandle?.run {
            // The flag is removed once read, so the dialog opens once for this request and not
            // again when the view is recreated.
            val shouldDelink = get<Boolean>("DATA_SHOULD_DELINK")
            if (shouldDelink == true) {
                remove<Boolean>("DATA_SHOULD_DELINK")
                showDelinkDialog()
            }
        }

        // Catches requests set while this view exists. Only true opens the dialog.
        navController.g()?.savedStateHandle?.getLiveData<Boolean>("DATA_SHOULD_DELINK")?.run {
            observe(viewLifecycleOwner, Observer {
                if (it) {
                    showDelinkDialog()
                }
            })
        }
        // An active job starts the barcode view and records the event; any other state stops it.
        velocityTermsViewModel.startJob.observe(viewLifecycleOwner, catching {
            if (it.active) {
                analytics.sendEvent("Velocity", "Velocity", Action.EVT)
                (viewBinding as? FragmentVelocityBinding)?.velocityBarcodeView?.start()
            } else {
                (viewBinding as? FragmentVelocityBinding)?.velocityBarcodeView?.stop()
            }
        })

        ViewExtensions.click((viewBinding as FragmentVelocityBinding).infoButton) {
            onInfoClicked()
        }

        ViewExtensions.click((viewBinding as FragmentVelocityBinding).velocityLinkButton) {
            onLinkButtonClicked()
        }

        ViewExtensions.click((viewBinding as FragmentVelocityBinding).velocityDelinkButton) {
            onDelinkButtonClicked()
        }

        settingsViewModel.results.observe(viewLifecycleOwner, catching { data ->
            (viewBinding as? FragmentVelocityBinding)?.run {
                // Only the first result is shown. An empty list shows the loading view instead.
                if (data.size > DEFAULT_INDEX) {
                    data[DEFAULT_INDEX].also { barcode ->
                        if (barcode.data!!.dataIsAllLetter) {
                            velocityErrorLabel.text = SPLASH_SCREEN_EXPIRED_CODE
                            toggle(velocityErrorLabel to true)
                        } else {
                            toggle(velocityBarcodeViewLayout to true)
                            // The barcode is sized to the view's current width and height.
                            val velocityBarcode = SdkBarcode(
                                velocityBarcodeView.width, velocityBarcodeView.height, barcode.data!!.number
                            )
                            velocityBarcodeView.also { barcodeView ->
                                val velocityBarcodeBitmap = velocityBarcode.bitmap
                                // Keeps the view from being narrower than the generated bitmap.
                                barcodeView.minimumWidth = velocityBarcodeBitmap.width
                                barcodeView.setImageBitmap(velocityBarcodeBitmap)
                            }

                            velocityBarcodeNumber.text = barcode.data!!.number
                            velocityBarcodeView.setOnClickListener {
                                analytics.sendEvent(
                                    "Velocity_ToggleState",
                                    "Velocity",
                                    Action.INTERACTION
                                )
                                velocityTermsViewModel.onBarcodeClicked(
                                    deviceInfoUseCase.brightness
                                )
                            }
                        }
                    }
                } else {
                    toggle(velocityLoadingView to true)
                }
            }
        })
    }

    private fun onTncClicked() {
        navController.safeNavigate(
            VelocityFragmentDirections.actionVelocityFragmentToTermsAndConditionsDetailsFragment().apply {
                // Tells the terms screen which terms to show.
                type = TERM_TYPE_VELOCITY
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
        showDelinkDialog()
    }
}
