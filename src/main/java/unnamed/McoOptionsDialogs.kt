package unnamed

import android.content.DialogInterface

/** The options screen's permission dialog buttons (kind 0: the app's settings page). */
typealias McoOptionsDialogAction = DialogClickListener

/**
 * The button of the options screen's time-out dialog: it closes the dialog, leaving the screen to
 * try again.
 */
class OpenDialerFactory(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
