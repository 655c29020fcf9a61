/*
 * Collects a mobile number and drives its verification. The verify button picks the onboarding or
 * registration flow from numberViewModel.isOnboarding. Registration stores the +61 number on the
 * shared registration request and asks numberViewModel to send a code. verifyMobileNumberEvent
 * sets verifyStarted and starts the verify screen. Each emission of codeViewModel.results then
 * runs requestCodeFlow, which pops back on success. Progress updates decide onboarding mode and
 * refill the entry field.
 */
package au.com.jalreto.ui.home.verification

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMobileNumberVerificationBinding
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.AndroidInjector2
import unnamed.AppFragmentFactory
import unnamed.AuthViewModel
import unnamed.AuthViewModel2
import unnamed.BaseInjectedFragment
import unnamed.ChangeListener
import unnamed.MobileNumberVerificationLambda
import unnamed.ErrorManager
import unnamed.ProfileProgressViewModel
import unnamed.RegistrationViewModel
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.ViewModelFactory2
import unnamed.attachFragmentAction
import unnamed.setThrottledClickListener

class MobileNumberVerificationFragment(
    private val viewModelFactory: ViewModelFactory2,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AndroidInjector2
) : BaseInjectedFragment<FragmentMobileNumberVerificationBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId: Int
        get() = R.layout.fragment_mobile_number_verification

    override val analyticScreenName: String
        get() = "Mobile Number Verification"

    private val verificationViewModel: RegistrationViewModel by activityViewModels { viewModelFactory }
    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to the parent fragment, so it is shared with that parent, while the registration,
     * home and code view models are shared across the activity.
     */
    val numberViewModel: AuthViewModel2 by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })
    private val codeViewModel: AuthViewModel by activityViewModels { viewModelFactory }
    private val tokenViewModel: ProfileProgressViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })

    /**
     * Public raw number; each progress update passes it through setMobileNumber, which stores the
     * "%2B61"-stripped form back here.
     */
    @JvmField var mobileNumber = ""

    // Set once the number went to the MSAL screen, so only that flow's result moves this screen.
    private var verifyStarted = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passes a block that hides the home navigation bar to attachFragmentAction.
        attachFragmentAction({
            homeViewModel.setNavigationBarVisible(false)
        }, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewModel = numberViewModel

        // The prefix view fills the field's height and centres its text within it.
        viewBinding.tilMobileNumber.prefixTextView.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        viewBinding.tilMobileNumber.prefixTextView.gravity = Gravity.CENTER

        viewBinding.mobileNumberVerifyButton.setThrottledClickListener {
            startFlow()
        }

        viewBinding.closeButton.setThrottledClickListener {
            requireParentFragment().closeFragment()
        }

        // Every results emission goes to requestCodeFlow, which ignores it until verifyStarted is
        // set.
        codeViewModel.results.observe(viewLifecycleOwner, Observer {
            requestCodeFlow()
        })
        // The code is sent and checked in the MSAL screen ("verify-mobile-number"), started with
        // the user's id token; its result comes back through the auth view model's results.
        numberViewModel.verifyMobileNumberEvent.observe(viewLifecycleOwner) { idToken ->
            verifyStarted = true
            MobileNumberVerificationLambda(this, 3).invoke(idToken)
        }
        numberViewModel.errorState.observe(viewLifecycleOwner, Observer {
            viewBinding.tilMobileNumber.error = it

        })

        numberViewModel.loadingState.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewBinding.mobileNumberVerifyButton.showLoading()
            } else {
                viewBinding.mobileNumberVerifyButton.hideLoading()
            }
        })

        tokenViewModel.progressState.observe(viewLifecycleOwner) {
            if (FeatureManager.showAppTourOnboarding) {
                // Indicator position 0 counts as onboarding; the stored number is then re-applied
                // so the field matches the new mode.
                numberViewModel.setIsOnboarding(it.indicatorPosition == 0)
                setMobileNumber(mobileNumber)
            }
        }
        // Asks for a progress value, which comes back through the progressState observer above.
        tokenViewModel.updateProgress()

        viewBinding.mobileNumberEntryField.addTextChangedListener(mobileNumberWatcher)
    }

    /**
     * "%2B61412345678" contains "%2B61", so its first five characters are dropped, giving
     * "412345678"; only the field text is digit-stripped, the stored property is not.
     */
    private fun setMobileNumber(number: String) {
        mobileNumber = if (number.contains("%2B61")) {
            number.drop(5)
        } else {
            number
        }
        val mobileNumber = if (numberViewModel.isOnboarding()) {
            // In onboarding mode, "0412 345 678" is shown as "0412345678".
            mobileNumber.replace(nonDigitRegex, "")
        } else {
            mobileNumber
        }
        viewBinding.mobileNumberEntryField.setText(mobileNumber)
    }

    /**
     * Built when the fragment is constructed, so it exists before onViewCreated adds it to the
     * field.
     */
    private val mobileNumberWatcher = ChangeListener(this, 3)

    private fun requestCodeFlow() {
        // Stops results of flows not started on this screen from moving it.
        if (!verifyStarted) return
        // Success clears the flag and goes back one step, an error shows the generic message, and
        // any other state leaves the screen as it is.
        codeViewModel.sendCodeResult.run {
            when (this) {
                is SuccessResult<*> -> {
                    verifyStarted = false
                    navController.popBackStack()
                }
                is ErrorResult<*> -> viewBinding.tilMobileNumber.error = getString(R.string.generic_error_try_again)
                else -> Unit
            }
        }
    }


    private fun startFlow() {
        if (numberViewModel.isOnboarding()) {
            onboardingFlow()
        } else {
            registrationFlow()
        }
    }

    private fun onboardingFlow() {
        viewBinding.tilMobileNumber.error = null
        // On failed validation, loading stops and the field shows the invalid-number error; on
        // success requestCodeFlow does nothing unless verifyStarted is already set.
        numberViewModel.validateOnboardingMobileNumber().takeIf { it.isSuccess } ?.let {
            requestCodeFlow()
        } ?: run {
            numberViewModel.setLoadingState(false)
            viewBinding.tilMobileNumber.error = getString(R.string.invalid_phone_number)
        }
    }

    private fun registrationFlow() {
        numberViewModel.setLoadingState(true)
        //set number to state view model
        verificationViewModel.stateRegistrationRequest.phone = "+61" + clean61Prefix(viewBinding.mobileNumberEntryField.text.toString())
        // requestCodeFlow runs right after sendCode and reads whatever sendCodeResult holds at
        // that moment.
        numberViewModel.sendCode().let {
            requestCodeFlow()
        }
    }

    companion object {
        /**
         * Matches one non-digit character; replace with "" strips all of them.
         */
        val nonDigitRegex = "[^\\d]".toRegex()
    }
}

/**
 * Closes the screen this container shows: the container is the navigation host of the screen's
 * graph, which goes back one step.
 */
fun Fragment.closeFragment() {
    NavHostFragment.findNavController(this).popBackStack()
}

/**
 * The number's digits without the 61 country code it may start with: "61 412 345 678" gives
 * "412345678".
 */
fun clean61Prefix(number: String): String =
    number.replace(MobileNumberVerificationFragment.nonDigitRegex, "").removePrefix("61")
