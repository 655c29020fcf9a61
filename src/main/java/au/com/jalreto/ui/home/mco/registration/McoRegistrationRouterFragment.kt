/*
 * Routes the user through the registration flow instead of showing content of its own. On resume
 * it chooses one path. If the shared RegistrationViewModel is flagged as loading, it runs
 * configuration setup. Otherwise it uses the step passed in the arguments, or asks the view model
 * to check the step. Results come back through the view model's LiveData, whose observers navigate
 * to the login or landing screens.
 */
package au.com.jalreto.ui.home.mco.registration

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.activityViewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoRegistrationRouterBinding
import au.com.jalreto.domain.models.payment.SelfieOrigin
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import unnamed.AndroidInjector
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.NavGraphDirections
import unnamed.RegistrationResultFailure
import unnamed.RegistrationSteps
import unnamed.RegistrationViewModel
import unnamed.TransparentStatusBarFragment
import unnamed.ViewModelFactory
import unnamed.configurationSetup
import unnamed.safeNavigate

class McoRegistrationRouterFragment @Inject constructor(

    private val viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector,

    ): TransparentStatusBarFragment(
    errorManager = errorManager,
    fragmentFactory = fragmentFactory,
    androidInjector = androidInjector,
) {

    /**
     * Overridden as a no-op so the base class's status bar changes are not applied, here and in
     * restoreStatusBar.
     */
    override fun makeStatusBarTransparent(window: Window, context: Context) {
        // the status bar is left unchanged
    }

    override fun restoreStatusBar(window: Window) {
        // the status bar is left unchanged
    }

    override val layoutId: Int
        get() = R.layout.fragment_mco_registration_router

    // set analytics screen name if need
    override val analyticScreenName: String = "MCO Registration"

    /**
     * getAndSet(false) returns true only on the first call, so checkRegistrationStep receives true
     * once per fragment instance and false afterwards.
     */
    private val isFirstLoad = AtomicBoolean(true)

    /**
     * Read from the arguments once, on first access; the safe cast gives null when the argument is
     * absent or of another type.
     */
    private val registrationStep by lazy { arguments?.getSerializable(REGISTRATION_STEP_KEY) as? RegistrationSteps }

    private val selfieOrigin by lazy { arguments?.getSerializable(SELFIE_ORIGIN_KEY) as SelfieOrigin }

    private val mcoRegistrationViewModel by activityViewModels<RegistrationViewModel> { viewModelFactory }

    override fun onResume() {
        super.onResume()
        with(mcoRegistrationViewModel) {
            // The flag is cleared before configuration setup, so the next resume takes the
            // step-handling branch.
            if (isLoading) {
                isLoading = false
                this@McoRegistrationRouterFragment.configurationSetup("McoRegistrationRouterFragment")
            } else {
                // When a step argument exists, the let block returns Unit rather than null, so the
                // elvis branch never runs. SELFIE posts selfieOrigin, which triggers the landing
                // navigation below; any other non-null step does nothing. Only a missing step
                // calls checkRegistrationStep.
                registrationStep?.let {
                    if (it == RegistrationSteps.SELFIE) {
                        resultLiveData.value = selfieOrigin
                    }
                } ?: checkRegistrationStep(isFirstLoad.getAndSet(false))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding as FragmentMcoRegistrationRouterBinding).viewModel = mcoRegistrationViewModel

        with(mcoRegistrationViewModel) {
            emailLiveData.observe(viewLifecycleOwner) {
                navController.safeNavigate(
                    action = NavGraphDirections.actionGlobalMcoLoginFragment(it == RegistrationResultFailure.EMAIL_REGISTERED_USERNAME_NOT_ADDED),
                    currentDestinationId = navController.currentDestination?.id
                )
            }

            // Every password result goes to the login screen with its default arguments.
            passwordLiveData.observe(viewLifecycleOwner) {
                navController.safeNavigate(
                    action = NavGraphDirections.actionGlobalMcoLoginFragment(),
                    currentDestinationId = navController.currentDestination?.id
                )
            }

            resultLiveData.observe(viewLifecycleOwner) {
                navController.safeNavigate(
                    NavGraphDirections.actionGlobalEventPayAndGoLandingFragment(it == SelfieOrigin.HOME_BANNER),
                    navController.currentDestination?.id
                )
            }
        }
    }
    private companion object {
        /**
         * Argument keys that the lazy step and selfie-origin fields read from.
         */
        private const val REGISTRATION_STEP_KEY = "registration_step"
        private const val SELFIE_ORIGIN_KEY = "selfie_origin"
    }
}
