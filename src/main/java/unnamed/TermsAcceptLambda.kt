/*
 * Accept-terms click handler that dismisses the dialog and submits the terms entry, marketing
 * choice and concurrency id through the view model. It observes the result with the fragment's
 * view lifecycle.
 */
package unnamed

import au.com.jalreto.databinding.FragmentTermsCondsBinding
import au.com.jalreto.ui.start.termsconds.TermsCondFragment

class TermsAcceptLambda(
    private val dialog: CustomDialogFragment,
    private val fragment: TermsCondFragment,
) {
    fun invoke() {
        dialog.dismiss()
        val viewModel = fragment.getViewModel()
        val marketingConsent = fragment.getSharedViewModel().config.marketingConsent ?: false
        // The checkbox state is sent only when the config does not already record marketing
        // consent; otherwise null is sent.
        val marketingConsentCheckbox = (fragment.viewBinding as FragmentTermsCondsBinding).termsAgreeCheckBox.isChecked
            .takeIf { !marketingConsent }
        // first() throws if the config lists no terms.
        val termsCondition = fragment.getSharedViewModel().config.termsConditions.first()
        CoroutineBuilders.buildLiveData(null, SubmitTermsConsentLambda(
            viewModel,
            termsCondition,
            marketingConsentCheckbox,
            fragment.getSharedViewModel().config.concurrencyId,
            null
        ), 3)
            .f(
                fragment.viewLifecycleOwner,
                ObserverWrapper(22, TermsCondClickAction(fragment, 1))
            )
    }
}
