/*
 * Handles the button clicks of the account screen's dialogs, with action choosing the flow: 0 logs
 * the user out, 1 only closes the dialog, 2 is the first delete-account dialog, and any other
 * value is the final delete confirmation. Flows 0 and 1 ignore which button was pressed and reset
 * the view model's dialogState to UiResult(null, 7).
 */
package unnamed

import android.content.DialogInterface
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment

class AccountDialogClickListener(
    val fragment: AccountAndSettingsFragment,
    val action: Int
) : DialogInterface.OnClickListener {

    // action selects which dialog button of the fragment this listener serves
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                fragment.logOut()
                dialog.dismiss()
                fragment.viewModel.dialogState.value = UiResult(null, 7)
                fragment.analytics.logEvent(EventLogOutConfirmed(true))
            }
            1 -> {
                dialog.dismiss()
                fragment.viewModel.dialogState.value = UiResult(null, 7)
            }
            2 -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    // Choosing to continue opens a second dialog whose listener uses action 3, so
                    // that dialog's clicks land in the else branch below.
                    val listener = AccountDialogClickListener(fragment, 3)
                    val dialogViewModel = (fragment.factory as ViewModelFactory).create(DialogViewModel::class)
                    val activity = fragment.requireActivity()
                    DialogFactory.createDialog(dialogViewModel, activity, null, null, DialogClickAdapter(7, listener), 30)
                        .show(fragment.childFragmentManager, null)
                    fragment.analytics.logEvent(EventDeleteAccountContinue(true))
                } else {
                    fragment.analytics.logEvent(EventDeleteAccountKeep(true))
                }
                dialog.dismiss()
            }
            else -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only a positive press requests deletion; any other button just logs a cancel
                    // event before the dialog is dismissed.
                    fragment.viewModel.isDeleteRequested = true
                    fragment.sharedViewModel.requestAction("delete-account")
                    fragment.analytics.logEvent(EventDeleteAccountConfirmed(true))
                } else {
                    fragment.analytics.logEvent(EventDeleteAccountCancelled(true))
                }
                dialog.dismiss()
            }
        }

    }
}
