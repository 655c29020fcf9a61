/*
 * For kinds 0 to 2, returns FeedbackFragment's view model factory; every other kind handles back
 * navigation. A back press first clears any selected index on the home view model and stays on the
 * screen. With no selection, it pops back at once when both text fields are empty and neither
 * photo has a file URI. Otherwise it shows a leave-or-keep confirmation dialog in the fragment's
 * child fragment manager.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFeedbackFormBinding
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment

// Callbacks for FeedbackFragment, selected by kind
class FeedbackFragmentLambda(
    val fragment: FeedbackFragment,
    val kind: Int, // 0..2 = view model factory, else = back navigation
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0, 1, 2 -> {
                // All these return the same viewModelFactory, but are compiled separately
                return when (kind) {
                    0 -> fragment.viewModelFactory
                    1 -> fragment.viewModelFactory
                    else -> fragment.viewModelFactory
                }
            }
            else -> { // back navigation
                // An index of -1 means nothing is selected, so a selection of 2 is reset to -1 and
                // published, and back goes no further.
                if (fragment.homeViewModel.selectedIndex != -1) {
                    fragment.homeViewModel.selectedIndex = -1
                    // postValue delivers the new index to observers on the main thread later, not
                    // during this call.
                    fragment.homeViewModel.selectedIndexLiveData.postValue(fragment.homeViewModel.selectedIndex)
                } else {
                    // Leave directly only when nothing has been entered
                    if ((fragment.viewBinding as FragmentFeedbackFormBinding).whenDidItHappen.text.isNullOrEmpty() &&
                        (fragment.viewBinding as FragmentFeedbackFormBinding).description.text.isNullOrEmpty() &&
                        fragment.photoViewModel.photoOne.fileUri == null &&
                        fragment.photoViewModel.photoTwo.fileUri == null
                    ) {
                        NavigationHelpers.findNavController(fragment).popBackStack()
                    } else {
                        val alertFragment = CustomDialogFragment()
                        val context = fragment.requireActivity()

                        // Pressing the leave button hands both the fragment and this dialog to the
                        // listener.
                        val alert = DialogActionListener(5, fragment, alertFragment)
                        alertFragment.setTitle(context.getString(R.string.dialog_title_alert))
                        alertFragment.setMessage(context.getString(R.string.dialog_msg_confirm_back))
                        alertFragment.alertButtonText = context.getString(R.string.dialog_btn_leave)
                        alertFragment.alertClickListener = alert
                        // updateViews runs after each group of settings, so the secondary button
                        // settings below need the second call.
                        alertFragment.updateViews()

                        val keep = FragmentDismissClickListener(alertFragment, 5)
                        alertFragment.secondaryButtonText = context.getString(R.string.dialog_btn_keep)
                        alertFragment.secondaryClickListener = keep
                        alertFragment.secondaryTextColored = false
                        alertFragment.updateViews()

                        // Hosting it in the child fragment manager ties the dialog to this
                        // fragment; no tag is given.
                        alertFragment.show(fragment.childFragmentManager, null)
                    }
                }
                // Back handling has no value to give, so it returns Unit to satisfy the Any?
                // return type.
                return Unit
            }
        }
    }
}
