/*
 * Shows the terms and conditions passed in through navigation arguments, lets the user agree or
 * disagree, and reports to analytics whether an earlier version was ever accepted. Agree either
 * saves marketing consent on a first login or accepts the terms, and Disagree deletes the account.
 * The events and state LiveData of AccountSettingsViewModel feed the two buttons' loading states.
 * A success on events opens home, and a success on state restarts the activity's content. The
 * detail text is built from the terms and privacy URLs with ids appended, and its links get a
 * pressed colour.
 */
package au.com.jalreto.ui.start.termsconds

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentTermsCondsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AccountSettingsViewModel
import unnamed.ActionTermsCondFragmentToHomeFragment
import unnamed.AndroidInjector2
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BaseInjectedFragment
import unnamed.BaseNavActivity
import unnamed.DialogFactoryProvider
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.SuccessResult
import unnamed.TealiumIdentifierStore
import unnamed.TermsCondFragmentArgs
import unnamed.ViewModelFactory
import unnamed.setFormattedText
import unnamed.setOnClick

class TermsCondFragment @Inject constructor(
    dialogFactoryProvider: DialogFactoryProvider,
    private val viewModelFactory: ViewModelFactory,
    private val analyticsRepo: TealiumIdentifierStore,
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2
) : BaseInjectedFragment<FragmentTermsCondsBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId get() = R.layout.fragment_terms_conds
    override val analyticScreenName get() = "T&C"
    /**
     * Read from the navigation arguments by navArgs; termsCond, isFirstLogin and inAppAction all
     * come from here.
     */
    private val sharedViewModel: TermsCondFragmentArgs by navArgs()

    private val viewModel: AccountSettingsViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.agreeLoadingState = viewModel.events
        viewBinding.disagreeLoadingState = viewModel.state
        // Inverts the stored consent and counts null as true, so null or true gives false and
        // false gives true.
        viewBinding.marketingConsent = !sharedViewModel.termsCond.marketingConsent.let {
            it ?: true
        }
        // True if any version in the list has isAnyAccepted equal to true; a null flag counts as
        // not accepted, and an empty list gives false.
        val hasAcceptedPreviousVersion = sharedViewModel.termsCond.termsConditions.any {
            it.isAnyAccepted == true
        }
        viewBinding.hasAcceptedPreviousVersion = hasAcceptedPreviousVersion

        // Runs on the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, and it fires again each time the view is created.
        lifecycleScope.launch {
            if (hasAcceptedPreviousVersion) {
                analytics.trackDataEvent(AnalyticsEvent.Type.TERMS_CONDS_PREVIOUS_VERSION_ACCEPTED)
            } else {
                analytics.trackDataEvent(AnalyticsEvent.Type.TERMS_CONDS_NEVER_ACCEPTED)
            }
        }

        viewBinding.termsDisagreeButton.setOnClick {
            analytics.trackEvent(AnalyticsEvent.Type.TERMS_CONDS_ACTION_DISAGREE)
            viewModel.deleteAccount()
        }
        // Once Disagree has signed the user out, the app starts again at its start screen, as
        // after a sign-out.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it is SuccessResult<*>) (activity as? BaseNavActivity)?.initContent()
        }
        // Once the terms are accepted, home opens with the in-app action the terms came with.
        viewModel.events.observe(viewLifecycleOwner) {
            if (it is SuccessResult<*>) navigate(ActionTermsCondFragmentToHomeFragment(sharedViewModel.inAppAction))
        }
        viewBinding.termsAgreeButton.setOnClick {
            analytics.trackEvent(AnalyticsEvent.Type.TERMS_CONDS_ACTION_AGREE)

            // The same id goes to either call below, and only isFirstLogin decides which one runs.
            val termsCondId = sharedViewModel.termsCond.getValidId()

            if (sharedViewModel.isFirstLogin) {
                viewModel.saveMarketingConsent(termsCondId, sharedViewModel.termsCond)
            } else {
                viewModel.acceptTerms(termsCondId, sharedViewModel.termsCond)
            }
        }

        val privacyUrl = sharedViewModel.termsCond.privacyUrl

        // first() throws on an empty termsConditions list, so the argument must carry at least one
        // version; a null url falls back to a fixed conditions-of-use address.
        val termsUrl = sharedViewModel.termsCond.termsConditions.first().url
                ?: "https://m.convenience.example/fuel-app-conditions-of-use"

        // form urls, then format the text with them
        val args = arrayOf(
            analyticsRepo.appendIds(termsUrl),
            analyticsRepo.appendIds(privacyUrl)
        )
        // The two URLs fill the format arguments of terms_condition_txt in array order, terms
        // first and privacy second.
        viewBinding.termsDetailTxt.setFormattedText(
            R.string.terms_condition_txt, true,
            args = args
        )
        // A transparent highlight stops a coloured block from appearing behind a link while it is
        // tapped.
        viewBinding.termsDetailTxt.highlightColor = Color.TRANSPARENT
        // States are matched in order and the first match wins, so a pressed link takes
        // accentWhite and any other link takes accentTint.
        val states: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
        )

        val theme = requireActivity().theme
        val colors = intArrayOf(
            resources.getColor(R.color.accentWhite, theme),
            resources.getColor(R.color.accentTint, theme),
            resources.getColor(R.color.accentTint, theme)
        )

        val myList = ColorStateList(states, colors)
        viewBinding.termsDetailTxt.setLinkTextColor(myList)

    }

    companion object {
        const val defaultValue = 0
    }
}
