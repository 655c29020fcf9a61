package unnamed

import android.content.DialogInterface
import au.com.jalreto.ui.start.termsconds.TermsCondLoadingFragment

// Cases of DialogClickListener that no code of this app constructs: the terms dialog of a screen of
// another version (its view model's showLoading/termsEvents and TermsCondObserver don't exist here).
// Kept as they were; this file stays out of the build.

// else (kinds 6 and up)
private fun DialogClickListener.case6(dialog: DialogInterface, which: Int) {
    when (kind) {
            else -> { // TermsCondLoadingFragment
                // Positive shows loading, then observes termsEvents for as long as the view
                // exists. Other buttons only dismiss.
                if (which == -1) {
                    val fragment = target as TermsCondLoadingFragment
                    val viewModel = fragment.viewModel
                    viewModel.showLoading.value = Unit
                    val termsEvents = viewModel.termsEvents
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val observer = TermsCondObserver(fragment, 2)
                    termsEvents.observe(viewLifecycleOwner, ObserverAdapter(23, observer))
                } else {
                    dialog.dismiss()
                }
            }
    }
}
