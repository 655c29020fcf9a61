package unnamed

import android.app.Dialog
import android.os.Bundle
import au.com.jalreto.R
import au.com.jalreto.ui.dialogs.AlertDialogFragment

/**
 * A message with a single OK button; OK runs onConfirm. Set message and onConfirm before the
 * dialog is shown.
 */
class InfoDialog(dialogBuilder: DialogBuilder) : AlertDialogFragment(dialogBuilder) {

    var message: String? = null

    var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(R.string.dialog_ok) { _, _ -> onConfirm?.invoke() }
        dialogBuilder.setNegativeButton(null, null)
        return super.onCreateDialog(savedInstanceState)
    }
}
