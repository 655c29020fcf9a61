package au.com.jalreto.ui.home.mco.completeprofile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.addCallback
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.McoRegisterNewBiometricFragmentBinding
import kotlinx.coroutines.launch
import unnamed.AppFragmentFactory
import unnamed.AppHelpers
import unnamed.AuthViewModel
import unnamed.BiometricAuthCallback
import unnamed.BiometricAuthHelper
import unnamed.ErrorManager
import unnamed.FragmentInjector
import unnamed.McoRepositoryHolder
import unnamed.ProfileProgressViewModel
import unnamed.RegistrationViewModel
import unnamed.TransparentStatusBarFragment
import unnamed.ViewModelFactory
import unnamed.setClickListenerSafe

class McoRegisterBiometricsFragment(
    private val viewModelFactory: ViewModelFactory,
    private val biometricProvider: BiometricAuthHelper,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: FragmentInjector
) : TransparentStatusBarFragment(errorManager, fragmentFactory, androidInjector) {

    /**
     * Activity-scoped, so the same instances are shared with other fragments of this activity. The
     * two below are scoped to this fragment only.
     */
    private val skipViewModel: RegistrationViewModel by activityViewModels { viewModelFactory }

    private val biometricViewModel: AuthViewModel by activityViewModels { viewModelFactory }

    private val navigationViewModel: McoRepositoryHolder by viewModels { viewModelFactory }

    private val progressViewModel: ProfileProgressViewModel by viewModels { viewModelFactory }

    override val analyticScreenName: String get() = "MCO Registration"

    override val layoutId: Int get() = R.layout.mco_register_new_biometric_fragment

    /**
     * Overridden as no-ops so this screen leaves the window's status bar as it is.
     */
    override fun restoreStatusBar(window: Window) {}
    override fun makeStatusBarTransparent(window: Window, context: Context) {}

    /**
     * Marks registration done on the activity-scoped view model and stores a per-user skip flag in
     * shared preferences. The key is "biometric_skipped" followed by the user id, so user "42"
     * gives "biometric_skipped42". With no current user the key is the bare prefix.
     */
    private fun skipBiometricRegistration() {
        with(skipViewModel) {
            isRegistered = true
            with(navigationViewModel.repository) {
                this.sharedPrefs.putValue(
                    true,
                    "biometric_skipped${this.userProfileRepo.currentUserId() ?: ""}"
                )
            }
            lifecycleScope.launch {
                AppHelpers.createFakeCryptoObject()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val executor = ContextCompat.getMainExecutor(requireContext())
        val callback = BiometricAuthCallback(biometricViewModel)

        BiometricPrompt(this, executor, callback)
        binding<McoRegisterNewBiometricFragmentBinding>().apply {
            // without an available biometric the step is skipped straight away
            if (biometricProvider.checkAvailability() == null)
                skipBiometricRegistration()
            isAuthenticating = biometricViewModel.busyFlag
            enableBiometrics.setClickListenerSafe {
                biometricViewModel.enableBiometricsBypass()
            }

            bioDoItLater.setClickListenerSafe {
                skipBiometricRegistration()
            }

            closeButton.setClickListenerSafe {
                skipBiometricRegistration()
            }
        }

        // The enable button is disabled while authentication is busy, which blocks repeated taps.
        biometricViewModel.busyFlag.observe(viewLifecycleOwner, Observer { isBusy: Boolean ->
            if (isBusy) {
                binding<McoRegisterNewBiometricFragmentBinding>().enableBiometrics.isEnabled = false
            } else {
                binding<McoRegisterNewBiometricFragmentBinding>().enableBiometrics.isEnabled = true
            }
        })

        with(progressViewModel) {
            progressState.observe(viewLifecycleOwner, Observer {
                // FlowCompleted closes the whole activity. Every other event is routed as
                // navigation.
                if (it == McoRegistrationEvent.FlowCompleted) {
                    requireActivity().finish()
                } else {
                    navigationCommands(it)
                }
            })
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // is ignored while busyFlag is true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!biometricViewModel.busyFlag.value!!) {
                // On the biometrics destination, back counts as skipping the step. Elsewhere it
                // navigates up.
                if (findNavController(binding<McoRegisterNewBiometricFragmentBinding>().root).currentDestination?.id == R.id.registerBiometricsFragment)
                    skipBiometricRegistration()
                else {
                    navigationViewModel.navigateUp(findNavController(binding<McoRegisterNewBiometricFragmentBinding>().root))
                }
            }
        }
        progressViewModel.updateProgress()
    }

}
