package unnamed

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog. The kind tells the dialogs using it apart; every
 * kind closes the same way.
 */
class DefaultClickListener(val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
