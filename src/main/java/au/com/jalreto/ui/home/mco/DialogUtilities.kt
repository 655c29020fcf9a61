package au.com.jalreto.ui.home.mco

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import unnamed.CustomDialogFragment

object DialogUtilities {

    /**
     * Shows the message in a dialog whose only button closes it. A null message shows nothing.
     */
    fun showSingleOptionAlert(fragmentManager: FragmentManager, message: Any?) {
        val text = message?.toString() ?: return
        CustomDialogFragment().apply {
            setMessage(text)
            setPrimaryButton(Resources.getSystem().getString(android.R.string.ok)) { dismissAllowingStateLoss() }
        }.show(fragmentManager, null)
    }
}
