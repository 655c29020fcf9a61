/*
 * Shows a registration setup screen that sends the user to the login flow, opens enrollment web
 * links, and mirrors loading and error states into the shared action bar. Enrollment state and
 * events come from a fragment-scoped McoEnrollmentViewModel. Loading and error output goes to the
 * activity-scoped RegistrationViewModel's action bar state, so other screens in the activity see
 * it too. The description text is rebuilt in onViewCreated with an image span and a clickable span
 * over one substring. onResume re-asserts the action bar state, refreshes enrollment data, and
 * sends analytics only when this fragment is the current destination.
 */
package au.com.jalreto.ui.home.mco.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoRegistrationBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import javax.inject.Inject
import unnamed.AndroidInjector
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.EventPayAndGoLandingFragmentDirections
import androidx.fragment.app.FragmentFactory
import unnamed.McoEnrollmentViewModel
import unnamed.McoRegistrationEvents
import unnamed.McoTermsClickableSpan
import unnamed.RegistrationViewModel
import unnamed.SelfieCaptureViewModel
import unnamed.SvActionBarDispatchState
import unnamed.ViewModelFactory
import unnamed.safeNavigate
import unnamed.throttleClick

class McoRegistrationFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory,

    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector,
) : BaseInjectedFragment<FragmentMcoRegistrationBinding>(
    errorManager = errorManager,
    fragmentFactory = fragmentFactory,
    androidInjector = androidInjector,
) {

    override val layoutId: Int
        get() = R.layout.fragment_mco_registration

    // set analytics screen name if need
    override val analyticScreenName: String = "MCO Registration"

    /**
     * Activity-scoped, so this view model and the next two are shared with other fragments of the
     * same activity; only payngoSetupViewModel below is tied to this fragment's lifetime.
     */
    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }

    private val accountViewModel by activityViewModels<SelfieCaptureViewModel> { viewModelFactory }

    private val mcoRegistrationViewModel by activityViewModels<RegistrationViewModel> { viewModelFactory }

    private val payngoSetupViewModel by viewModels<McoEnrollmentViewModel> { viewModelFactory }

    /**
     * Resolved on first use and kept for the fragment's lifetime; the same state object is both
     * set on the home view model in onResume and emitted to after layout.
     */
    private val actionBarState: ActionBarState by lazy { ActionBarState.McoRegistrationState }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding only exists once super.onCreateView has inflated the layout, so the model is
        // set inside apply on the returned view.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            viewBinding.setModel(payngoSetupViewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize view here
        viewBinding.payngoSetupButton.throttleClick {
            navController.safeNavigate(
                EventPayAndGoLandingFragmentDirections
                    .actionEventPayAndGoLandingFragmentToMcoLoginFragment(),
                navController.currentDestination?.id,
            )
        }

        // Each web-setup event opens its URL through an implicit ACTION_VIEW intent, so the system
        // chooses which app handles it.
        payngoSetupViewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is McoRegistrationEvents.HandlePayngoWebSetup -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(event.url))
                    startActivity(intent)
                }
            }
        }

        // Only loading and failure states are forwarded; every other state is ignored. The action
        // bar handles a failure only when the fragment does not, e.g. shouldHandleOnFragment =
        // true gives shouldHandleOnActionBar = false.
        payngoSetupViewModel.enrollmentState.observe(viewLifecycleOwner) {
            when (it) {
                is McoEnrollmentViewModel.EnrollmentState.IsLoading -> {
                    mcoRegistrationViewModel.getActionBarState()
                        .emitDispatchState(SvActionBarDispatchState.LoadingState(it.isLoading))
                }
                is McoEnrollmentViewModel.EnrollmentState.Failure -> {
                    mcoRegistrationViewModel.getActionBarState()
                        .emitDispatchState(
                            SvActionBarDispatchState.ErrorState(
                                errorCode = it.error,
                                shouldHandleOnActionBar = !it.shouldHandleOnFragment
                            )
                        )
                }
                else -> Unit
            }
        }

        // Feeds the same action bar state as the IsLoading branch above, so both view models drive
        // one loading indicator.
        mcoRegistrationViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            mcoRegistrationViewModel.getActionBarState()
                .emitDispatchState(SvActionBarDispatchState.LoadingState(isLoading = it))
        }

        // Any emission pops this screen; the emitted value is not read.
        homeViewModel.pulsePaySuccessFlow.observe(viewLifecycleOwner) {
            navController.popBackStack()
        }
        // The caret is sized to one text line and shifted right by 10 px. For example, lineHeight
        // 48 gives bounds left 10, top 0, right 58, bottom 48.
        val lineHeight = viewBinding.payngoSetupDescription.lineHeight
        val backCaret = ResourcesCompat.getDrawable(resources, R.drawable.icon_back_caret, null)
        val fullTextString = getString(R.string.mco_registration_privacy_policy_clickable)
        val clickableText = getString(R.string.mco_registration_privacy_policy_clickable_center)
        val clickableTextFirstIndex = fullTextString.indexOf(clickableText)
        // The end index is exclusive, e.g. a 7-character substring found at index 20 gives spans
        // over 20..27.
        val clickableTextLastIndex = clickableTextFirstIndex + clickableText.length
        // If the drawable cannot be loaded, the description keeps its layout text with no caret
        // and no clickable span.
        if (backCaret != null) {
            backCaret.setBounds(10, 0, lineHeight + 10, lineHeight)
            // ImageSpan draws the caret in place of the characters it covers, so the clickable
            // substring appears as the caret image.
            val caretSpan = ImageSpan(backCaret, DynamicDrawableSpan.ALIGN_BASELINE)
            val clickableSpan = McoTermsClickableSpan(this)
            val spannableString = SpannableString(fullTextString)
            spannableString.setSpan(caretSpan, clickableTextFirstIndex, clickableTextLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(clickableSpan, clickableTextFirstIndex, clickableTextLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val textView = viewBinding.payngoSetupDescription
            // Without a LinkMovementMethod the TextView does not route taps to clickable spans.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spannableString
        }
        // Posting defers the emission until the view's message queue runs, after the current
        // layout pass.
        viewBinding.root.post {
            actionBarState.emitDispatchState(
                SvActionBarDispatchState.LoadingState(
                    isLoading = false,
                    shouldHandleInActionBar = false,
                )
            )
        }
    }
    override fun onResume() {
        super.onResume()
        homeViewModel.onShouldFlowsExpandLiveData(true)
        homeViewModel.setActionBarState(actionBarState)
        // Resumes the enrollment model and reloads the privacy policy on every return to the
        // screen, not only on first display.
        payngoSetupViewModel.resume()
        payngoSetupViewModel.loadPrivacyPolicy()
        // if the current destination is `McoRegistrationFragment` then emit view analytics
        if (navController.currentDestination?.id == R.id.mcoRegistrationFragment) {
            mcoRegistrationViewModel.emitViewAnalytics("register")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
