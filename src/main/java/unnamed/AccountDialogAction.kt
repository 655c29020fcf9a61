package unnamed

import android.content.DialogInterface
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment

/**
 * The buttons of the account screen's info dialogs: action 0 (the confirmation after a saved
 * change) leads home; any other action closes the dialog.
 */
class AccountDialogAction(
    private val fragment: AccountAndSettingsFragment,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> fragment.navigateToHome()
            else -> dialog?.dismiss()
        }
    }
}
