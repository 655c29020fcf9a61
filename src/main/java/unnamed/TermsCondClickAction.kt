/*
 * Handles clicks and result callbacks on the terms and conditions screen, choosing its behavior by
 * actionTaken. A click whose code is not 2 tracks an agree event, calls acceptAndUpdateTerms, and
 * observes the result with a new instance using code 0. A click with code 2 opens a disagree
 * dialog instead. Results with codes 0 and 1 react to ResultWrapper success or error. On success,
 * code 0 launches TermsCondActionLambda once the fragment is started, and code 1 reinitialises the
 * host BaseNavActivity. Either code passes an error to displayError.
 */
package unnamed

import android.view.View
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentTermsCondsBinding
import au.com.jalreto.ui.start.termsconds.TermsCondFragment

// actionTaken: 0 = agree result, 1 = consent result, 2 = disagree click, otherwise agree click
class TermsCondClickAction(
    private val fragment: TermsCondFragment,
    private val actionTaken: Int
) :
    ((Any?) -> Unit) {

    override fun invoke(input: Any?) {
        // The input is cast by code, so codes 0 and 1 must receive a ResultWrapper<String> and any
        // other code a View. A mismatch throws ClassCastException.
        when (actionTaken) {
            0 -> {
                handleResult(input as ResultWrapper<kotlin.String>)
            }

            1 -> {
                handleResult(input as ResultWrapper<kotlin.String>)
            }

            else -> {
                handleView(input as View)
            }
        }
    }

    private fun handleView(it: View) {
        when {
            // Every code other than 2 that reaches here counts as agree, including a value such as
            // 3.
            actionTaken != 2 -> {
                fragment.analytics.trackEvent(TermsAgreeClickEvent)
                val viewModel = fragment.viewModel
                val sharedViewModel = fragment.sharedViewModel
                // A null marketingConsent is treated as false.
                val marketingConsent = fragment.sharedViewModel.termsData.marketingConsent ?: false
                // With consent already true the checkbox is not read and null is sent. With
                // consent false and the box ticked, true is sent. first() throws if
                // termsConditions is empty.
                viewModel
                    .acceptAndUpdateTerms(
                        sharedViewModel.termsData.termsConditions.first(),
                        if (marketingConsent) null else (fragment.viewBinding as FragmentTermsCondsBinding).termsAgreeCheckBox.isChecked,
                        fragment.sharedViewModel.termsData.concurrencyId
                    )
                    .observe(
                        fragment.viewLifecycleOwner,
                        ObserverWrapper(TermsCondClickAction(fragment, 0))
                    )
            }

            else -> {
                val ctx = fragment.requireActivity()
                val textToBeSpanned = fragment.getText(R.string.disagree_terms_conds_desc)
                val annotatedText = AnnotatedTextFormatter.formatAnnotatedText(
                    ctx,
                    null,
                    textToBeSpanned = textToBeSpanned
                )

                val builder = CustomDialogFragment()
                // The dialog is configured before refresh() and show(). The primary button
                // dismisses it, and the secondary one hands it to DisagreeClickListener.
                builder.apply {
                    title = ctx.getString(R.string.disagree_terms_conds_title)
                    message = annotatedText
                    setPrimaryButton(
                        ctx.getString(R.string.disagree_terms_conds_primaryCTA),
                        FragmentDismissClickListener(builder)
                    )
                    secondaryButtonText = ctx.getString(R.string.disagree_terms_conds_secondaryCTA)
                    secondaryClickListener = DisagreeClickListener(fragment, builder)
                    showSecondaryButton = true
                    refresh()
                }
                builder.show(fragment.childFragmentManager, "Disagree")
            }
        }
    }

    private fun handleResult(it: ResultWrapper<String>) {
        when (actionTaken) {
            0 -> {
                if (it is ResultWrapper.Success) {
                    // Launched on the fragment's lifecycle scope, so the lambda waits until the
                    // fragment is at least started.
                    AppHelpers.getOrCreateLifecycleScope(fragment)
                        .launchWhenStarted(TermsCondActionLambda(fragment))
                } else if (it is ResultWrapper.Error) {
                    fragment.displayError((it as ResultWrapper.Error).exception)
                }
            }

            else -> {
                if (it is ResultWrapper.Success) {
                    // If the host activity is not a BaseNavActivity, success does nothing.
                    val baseNavActivity = fragment.activity as? BaseNavActivity
                    baseNavActivity?.initContent()
                } else if (it is ResultWrapper.Error) {
                    fragment.displayError((it as ResultWrapper.Error).exception)
                }
            }
        }
    }
}
