/*
 * Runs the biometrics step of registration: the user either turns biometrics on through the shared
 * auth view model or the step is marked as skipped. Skipping sets the registration view model's
 * isRegistered flag, stores a per-customer skipped flag in shared preferences, and asks the
 * progress view model to recompute progress. The progress view model's progressState then drives
 * everything that follows: FlowCompleted finishes the activity, and any other step is opened
 * through navigationCommands. The auth view model's isLoading feeds the loading overlay and the
 * enable button's state, and it also blocks back presses while busy. Progress is updated once at
 * the end of onViewCreated, after the observers are registered, so the resulting state reaches
 * them.
 */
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
import androidx.lifecycle.map
import androidx.navigation.Navigation.findNavController
import au.com.jalreto.R
import androidx.core.os.bundleOf
import au.com.jalreto.databinding.McoRegisterNewBiometricFragmentBinding
import au.com.jalreto.domain.models.payment.SelfieOrigin
import au.com.jalreto.domain.models.payment.WalletState
import kotlinx.coroutines.launch
import unnamed.AppFragmentFactory
import unnamed.AppHelpers
import unnamed.AuthViewModel
import unnamed.BiometricAuthCallback
import unnamed.BiometricAuthHelper2
import unnamed.EmptyResult
import unnamed.ErrorManager
import unnamed.FragmentInjector
import unnamed.LoadingResult
import unnamed.McoRepositoryHolder
import unnamed.ProfileProgressViewModel
import unnamed.RegistrationViewModel
import unnamed.SelfieFragmentArgs
import unnamed.TransparentStatusBarFragment
import unnamed.ViewModelFactory
import unnamed.setClickListenerSafe

/**
 * Dependencies arrive through the constructor, so this fragment is built by a fragment factory
 * rather than the default no-argument constructor.
 */
class McoRegisterBiometricsFragment(
    private val viewModelFactory: ViewModelFactory,
    private val biometricProvider: BiometricAuthHelper2,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: FragmentInjector
) : TransparentStatusBarFragment(errorManager, fragmentFactory, androidInjector) {

    /**
     * Activity-scoped, so the isRegistered flag set when skipping is shared with other fragments
     * of the same activity.
     */
    private val skipViewModel: RegistrationViewModel by activityViewModels { viewModelFactory }

    private val biometricViewModel: AuthViewModel by activityViewModels { viewModelFactory }

    /**
     * Fragment-scoped; only its mcoRepo (preferences and user profile) and navigateUp are used
     * here.
     */
    private val navigationViewModel: McoRepositoryHolder by viewModels { viewModelFactory }

    private val progressViewModel: ProfileProgressViewModel by viewModels { viewModelFactory }

    override val analyticScreenName: String get() = "MCO Registration"

    override val layoutId: Int get() = R.layout.mco_register_new_biometric_fragment

    /**
     * Both overrides are empty, so this screen leaves the status bar untouched.
     */
    override fun restoreStatusBar(window: Window) {}
    override fun makeStatusBarTransparent(window: Window, context: Context) {}

    private fun skipBiometricRegistration() {
        with(skipViewModel) {
            isRegistered = true
            with(navigationViewModel.mcoRepo) {
                // The key ends with the customer id, so each customer gets a separate flag; for
                // example, id 42 gives the key biometric_skipped42.
                this.sharedPrefs.putValue(
                    true,
                    "biometric_skipped${this.userProfileRepo.getCustomerId() ?: ""}"
                )
            }
            // Runs in a coroutine on the fragment's lifecycleScope, which is cancelled when the
            // fragment is destroyed; the new progress reaches the progressState observer.
            lifecycleScope.launch {
                progressViewModel.updateProgress()
            }
        }
    }

    /**
     * Opens the registration step [event] names; the biometrics step is this screen.
     */
    private fun navigationCommands(event: McoRegistrationEvent) {
        // Any event other than the three listed is ignored here.
        when (event) {
            McoRegistrationEvent.MobileNumber -> navController.navigate(R.id.mobileNumberVerificationFragment)
            // The selfie screen receives SelfieOrigin.MCO_REGISTRATION as its argument bundle.
            McoRegistrationEvent.Selfie -> navController.navigate(R.id.selfieFragment, SelfieFragmentArgs(SelfieOrigin.MCO_REGISTRATION).toBundle())
            // Payment methods always opens with WalletState.UNAVAILABLE under the walletState key,
            // which that screen reads from its navigation arguments.
            McoRegistrationEvent.PaymentMethods -> navController.navigate(R.id.mcoRegistrationPaymentMethodsFragment, bundleOf("walletState" to WalletState.UNAVAILABLE))
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prompt callbacks are delivered on the main thread's executor.
        val executor = ContextCompat.getMainExecutor(requireContext())
        val callback = BiometricAuthCallback(biometricViewModel)

        BiometricPrompt(this, executor, callback)
        binding<McoRegisterNewBiometricFragmentBinding>().apply {
            // without an available biometric the step is skipped straight away
            if (biometricProvider.checkAvailability() == null)
                skipBiometricRegistration()
            // The binding's overlay shows while the value is a loading result.
            isAuthenticating = biometricViewModel.isLoading.map { if (it) LoadingResult<Unit>() else EmptyResult() }
            // Enabling goes through the view model's bypass call; while it runs, isLoading drives
            // both the overlay and the button state.
            enableBiometrics.setClickListenerSafe {
                biometricViewModel.enableBiometricsBypass()
            }

            // Both "do it later" and close take the same skip path that is used when no biometric
            // is available.
            bioDoItLater.setClickListenerSafe {
                skipBiometricRegistration()
            }

            closeButton.setClickListenerSafe {
                skipBiometricRegistration()
            }
        }

        // Disables the enable button while the auth view model is busy, so a second tap cannot
        // start another request.
        biometricViewModel.isLoading.observe(viewLifecycleOwner, Observer { isBusy: Boolean ->
            if (isBusy) {
                binding<McoRegisterNewBiometricFragmentBinding>().enableBiometrics.isEnabled = false
            } else {
                binding<McoRegisterNewBiometricFragmentBinding>().enableBiometrics.isEnabled = true
            }
        })

        with(progressViewModel) {
            // FlowCompleted ends the whole activity; every other event is passed to
            // navigationCommands.
            progressState.observe(viewLifecycleOwner, Observer {
                if (it == McoRegistrationEvent.FlowCompleted) {
                    requireActivity().finish()
                } else {
                    navigationCommands(it)
                }
            })
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // While loading, the back press is consumed and nothing happens.
            if (!biometricViewModel.isLoading.value!!) {
                // On this destination, back counts as skipping; on any other destination, the
                // repository holder navigates up.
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
