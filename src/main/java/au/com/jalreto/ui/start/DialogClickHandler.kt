/*
 * Wraps a no-argument lambda as a dialog click listener and runs it whichever button was pressed.
 */
package au.com.jalreto.ui.start

import android.content.DialogInterface

class DialogClickHandler(private val handler: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        handler()
    }
}
