package au.com.jalreto.ui.home.mco

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import unnamed.CustomDialogFragment

object DialogUtilities {

    /**
     * Shows a text message in a dialog whose only button closes it. Anything that is not a text
     * (null, or a bare trigger such as Unit) shows nothing.
     */
    fun showSingleOptionAlert(fragmentManager: FragmentManager, message: Any?) {
        val text = message as? CharSequence ?: return
        CustomDialogFragment().apply {
            setMessage(text.toString())
            setPrimaryButton(Resources.getSystem().getString(android.R.string.ok)) { dismissAllowingStateLoss() }
        }.show(fragmentManager, null)
    }
}
