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
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMobileNumberVerificationBinding
import unnamed.AndroidInjector2
import unnamed.AppFragmentFactory
import unnamed.AuthViewModel
import unnamed.AuthViewModel2
import unnamed.BaseInjectedFragment
import unnamed.ChangeListener
import unnamed.ErrorManager
import unnamed.ProfileProgressViewModel
import unnamed.RegistrationViewModel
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
    /**
     * Number and progress view models are scoped to the parent fragment, so they are shared with
     * sibling fragments in that container.
     */
    private val numberViewModel: AuthViewModel2 by viewModels({ requireParentFragment() }, { viewModelFactory })
    private val codeViewModel: AuthViewModel by activityViewModels { viewModelFactory }
    private val tokenViewModel: ProfileProgressViewModel by viewModels({ requireParentFragment() }, { viewModelFactory })

    private var mobileNumber = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent must be a FragmentContainer, otherwise this cast throws.
        attachFragmentAction({
            (requireParentFragment() as FragmentContainer).hideNavigationBar()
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
            requireParentFragment().closeFragment()
        }

        // Any result emission re-reads sendCodeResult, so navigation also happens when the result
        // arrives after sendCode returns.
        codeViewModel.results.observe(viewLifecycleOwner, Observer {
            requestCodeFlow()
        })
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
            // The indicator at position 0 marks onboarding. The field is refilled from the stored
            // number, which starts as "".
            if (FeatureManager.showAppTourOnboarding) {
                numberViewModel.setIsOnboarding(it.indicatorPosition == 0)
                setMobileNumber(mobileNumber)
            }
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

    private fun requestCodeFlow() {
        codeViewModel.sendCodeResult.run {
            // Pending or other states fall through, leaving the screen unchanged.
            when {
                isSuccess() -> parentFragment { EnterVerificationFragment() }
                isError() -> viewBinding.tilMobileNumber.error = getString(R.string.generic_error_try_again)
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
        numberViewModel.setFcmToken()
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
        // requestCodeFlow runs regardless of what sendCode returns.
        numberViewModel.sendCode().let {
            requestCodeFlow()
        }
    }

    companion object {
        /**
         * Matches one non-digit character; replace removes every match.
         */
        private val nonDigitRegex = "[^\\d]".toRegex()
    }
}
