/*
 * Dialog fragment whose dialog comes entirely from the injected DialogBuilder, with an optional
 * callback run on dismissal. The nested interfaces first choose an AlertDialogFragment subtype,
 * then create it for an activity from a click listener, a Bundle and builder setup.
 */
package au.com.jalreto.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import au.com.jalreto.ui.base.BaseDialogFragment
import kotlin.reflect.KClass
import unnamed.DialogBuilder

open class AlertDialogFragment(val dialogBuilder: DialogBuilder)
    : BaseDialogFragment<ViewDataBinding>() {

    /**
     * The dialog comes from dialogBuilder rather than a layout resource, so no layout id is given.
     */
    override val layoutId = 0

    /**
     * Runs when the dialog goes away, by a button or by cancelling.
     */
    var dismissListener: (() -> Unit)? = null

    interface DialogCreatorFactory {
        fun <T : AlertDialogFragment> withType(type: KClass<T>): DialogCreator
    }

    interface DialogCreator {
        /**
         * May return null, so callers must handle getting no fragment back.
         */
        fun <T : AlertDialogFragment> create(
            activity: FragmentActivity,
            listener: DialogInterface.OnClickListener,
            focusView: Bundle,
            init: DialogBuilder.() -> Unit): T?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        dialogBuilder.create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, whichever way the dialog was closed.
        dismissListener?.invoke()
    }

}
