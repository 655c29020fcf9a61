/*
 * Opens a dialog when the span's text is tapped. It is titled with the important-information
 * string and carries a confirm button that dismisses it and a secondary learn-more button handled
 * by LearnMoreListener. The dialog is shown on the registration fragment's child fragment manager,
 * so it belongs to that fragment.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View
import au.com.jalreto.R
import au.com.jalreto.ui.home.mco.registration.McoRegistrationFragment

class McoTermsClickableSpan(private val mcoRegistrationFragment: McoRegistrationFragment) :
        ClickableSpan() {

    override fun onClick(widget: View) {
        with(mcoRegistrationFragment) {
            val context = requireContext()
            CustomDialogFragment().apply {
                val learnMoreListener = LearnMoreListener(this, this@with)
                setTitle(context.getString(R.string.mco_important_information))
                setMessage(context.getString(R.string.mco_allow_data_collection_body))
                setPrimaryButton(context.getString(R.string.confirm)) { dismissAllowingStateLoss() }
                secondaryButtonText = context.getString(R.string.mco_learn_more)
                secondaryClickListener = learnMoreListener
                isSecondaryTextColored = false
                // Applies the title, message, buttons and listeners set above to the dialog's
                // views. It comes after every setter and before show.
                updateViews()
                show(this@with.childFragmentManager, null)
            }
        }
    }
}
