package au.com.jalreto.ui.home.verification

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMobileNumberVerificationBinding
import au.com.jalreto.ui.home.HomeViewModel
import kotlinx.coroutines.launch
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
import unnamed.ResultWrapper2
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
     * Number and progress view models are scoped to the parent fragment, so they are shared with
     * sibling fragments in that container.
     */
    val numberViewModel: AuthViewModel2 by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })
    private val codeViewModel: AuthViewModel by activityViewModels { viewModelFactory }
    private val tokenViewModel: ProfileProgressViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })

    @JvmField var mobileNumber = ""

    // Set once the number went to the MSAL screen, so only that flow's result moves this screen.
    private var verifyStarted = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachFragmentAction({
            homeViewModel.setNavigationBarVisible(false)
        }, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewModel = numberViewModel

        viewBinding.tilMobileNumber.prefixTextView.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        viewBinding.tilMobileNumber.prefixTextView.gravity = Gravity.CENTER

        viewBinding.mobileNumberVerifyButton.setThrottledClickListener {
            startFlow()
        }

        viewBinding.closeButton.setThrottledClickListener {
            navController.popBackStack()
        }

        // Any result emission re-reads sendCodeResult, so navigation also happens when the result
        // arrives after sendCode returns.
        codeViewModel.results.observe(viewLifecycleOwner, Observer {
            requestCodeFlow(it)
        })
        numberViewModel.errorState.observe(viewLifecycleOwner, Observer {
            viewBinding.tilMobileNumber.error = it.toString()

        })

        numberViewModel.loadingState.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewBinding.mobileNumberVerifyButton.showLoading()
            } else {
                viewBinding.mobileNumberVerifyButton.hideLoading()
            }
        })

        tokenViewModel.progressState.observe(viewLifecycleOwner) {
            // The indicator at position 0 marks onboarding. The field is refilled from the stored
            // number, which starts as "".
            numberViewModel.setIsOnboarding(it.indicatorPosition == 0)
            setMobileNumber(mobileNumber)
        }
        tokenViewModel.updateProgress()

        viewBinding.mobileNumberEntryField.addTextChangedListener(mobileNumberWatcher)
    }

    private fun setMobileNumber(number: String) {
        mobileNumber = if (number.contains("%2B61")) {
            number.drop(4)
        } else {
            number
        }
        // This local shadows the field, so the stored number keeps its non-digits. For example,
        // "04 1234-5678" is shown as "0412345678".
        val mobileNumber = if (numberViewModel.isOnboarding()) {
            mobileNumber.replace(nonDigitRegex, "")
        } else {
            mobileNumber
        }
        viewBinding.mobileNumberEntryField.setText(mobileNumber)
    }

    private val mobileNumberWatcher = ChangeListener(this, 3)

    private fun requestCodeFlow(result: ResultWrapper2) {
        if (!verifyStarted) return
        result.run {
            // Pending or other states fall through, leaving the screen unchanged.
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
        // Clear the previous error so a valid retry doesn't keep showing it.
        viewBinding.tilMobileNumber.error = null
        numberViewModel.validateOnboardingMobileNumber().takeIf { it.isSuccess } ?.let {
            registrationFlow()
        } ?: run {
            numberViewModel.setLoadingState(false)
            viewBinding.tilMobileNumber.error = getString(R.string.invalid_phone_number)
        }
    }

    private fun registrationFlow() {
        numberViewModel.setLoadingState(true)
        // The number is verified in the MSAL screen ("verify-mobile-number"), started with the
        // user's id token; its result comes back through the auth view model's results.
        viewLifecycleOwner.lifecycleScope.launch {
            val idToken = numberViewModel.msalAuthService.getIdToken()
            numberViewModel.setLoadingState(false)
            verifyStarted = true
            MobileNumberVerificationLambda(this@MobileNumberVerificationFragment, 3).invoke(idToken.orEmpty())
        }
    }

    companion object {
        /**
         * Matches one non-digit character; replace removes every match.
         */
        val nonDigitRegex = "[^\\d]".toRegex()
    }
}
