/*
 * Prepares the terms loading screen: it puts a logo loading drawable on the image, starts
 * fetchTerms in the view model's scope, and passes each loading state to a new TermsCondObserver
 * while the fragment's view lifecycle is active.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.databinding.FragmentTermsCondsLoadingBinding
import au.com.jalreto.ui.start.termsconds.TermsCondLoadingFragment
import kotlinx.coroutines.launch

class TermsCondLoadingCollector(
    @JvmField val fragment: TermsCondLoadingFragment
) {
    fun collect() {
        val viewBinding = fragment.viewBinding as FragmentTermsCondsLoadingBinding
        viewBinding.termsLoadingImage.setImageDrawable(LogoLoadingDrawable(context = fragment.requireActivity()))

        fragment.viewModel.run {
            viewModelScope.launch {
                fetchTerms()
            }
        }

        fragment.viewModel
            .termsCondLoadingStates
            .observe(fragment.viewLifecycleOwner) { TermsCondObserver(fragment).observe(it) }
    }
}
