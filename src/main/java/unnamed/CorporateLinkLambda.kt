/*
 * Returns a value picked by mode: the fragment's viewModelFactory for 0 and 2, and for 1 an action
 * bar state with up navigation and a title but no logo. Any other mode gets a new
 * CustomDialogFragment with an OK button, set up as the pending dialog for 3 or the rejected
 * dialog for the rest.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment

class CorporateLinkLambda(
    private val fragment: CorporateLinkFragment,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 ->
                fragment.viewModelFactory
            1 ->
                ActionBarState(
                    isUpEnabled = true,
                    isTitleEnabled = true,
                    titleString = fragment.getString(R.string.action_link_ampol_flybuys_account),
                    velocityLogoEnabled = false
                );
            2 ->
                fragment.viewModelFactory;
            else -> {
                // requireActivity throws when the fragment is not attached, so modes above 2 must
                // run while it is. Each dialog's OK listener is given that dialog itself and a
                // mode of its own.
                val context = fragment.requireActivity();
                CustomDialogFragment().also { w ->
                    when(this.mode) {
                        3 -> {
                            w.setTitle(context.getString(R.string.action_corporate_link_pending));
                            w.setMessage(context.getString(R.string.action_corporate_link_pending_desc));
                            w.setPrimaryButton(context.getString(R.string.ok), FragmentDismissClickListener(w, 4));
                        }
                        else -> {
                            w.setTitle(context.getString(R.string.action_corporate_link_rejected));
                            w.setMessage(context.getString(R.string.action_corporate_link_rejected_desc));
                            w.setPrimaryButton(context.getString(R.string.ok), FragmentDismissClickListener(w, 3));
                        }
                    }
                }
            }
        }
    }
}
