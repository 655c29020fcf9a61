/*
 * Handles the add-card dialog's buttons. Mode 0 dismisses the dialog, resets the card status to
 * RESET and then goes back. Any other mode dismisses the dialog and calls the nav controller's
 * r().
 */
package unnamed

import android.content.DialogInterface

import au.com.jalreto.ui.home.settings.paymentmethods.add.AddCardFragment

class AddCardDialogClickListener(
    private val fragment: AddCardFragment,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                dialogInterface.dismiss()
                fragment.cardViewModel.cardStatus.post(AddCardStatus.RESET)
                fragment.goBack()
            }
            else -> {
                dialogInterface.dismiss()
                fragment.navController.r()
            }
        }
    }
}
