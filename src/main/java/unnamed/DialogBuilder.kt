package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import au.com.jalreto.R

/**
 * Builds the app's alert dialogs: the AppCompat builder plus the few settings the screens share.
 * A theme of 0 uses the context's alert dialog theme.
 */
open class DialogBuilder(context: Context, themeResId: Int = 0) : AlertDialog.Builder(context, themeResId) {

    // Chained calls keep the app's builder type.
    override fun setTitle(title: CharSequence?): DialogBuilder {
        super.setTitle(title)
        return this
    }

    override fun setMessage(message: CharSequence?): DialogBuilder {
        super.setMessage(message)
        return this
    }

    /**
     * The body text under the title.
     */
    fun setDescription(description: CharSequence?): DialogBuilder {
        setMessage(description)
        return this
    }

    /**
     * A failure dialog carries the alert icon next to its title; false takes the icon away.
     */
    fun setFailure(isFailure: Boolean): DialogBuilder {
        setIcon(if (isFailure) android.R.drawable.ic_dialog_alert else 0)
        return this
    }

    /**
     * Leaves one OK button that runs onClick; the negative and neutral buttons are taken away.
     */
    fun setSingleButton(onClick: () -> Unit): DialogBuilder {
        setPositiveButton(R.string.dialog_ok) { _, _ -> onClick() }
        setNegativeButton(null, null)
        setNeutralButton(null, null)
        return this
    }

    companion object {
        /**
         * The factory's dialog, set up by configurator; defaults is the mask of arguments left at
         * their defaults (see createDialogFragment).
         */
        @JvmStatic
        fun <T : au.com.jalreto.ui.dialogs.AlertDialogFragment> create(
            factory: DialogFactory<T>,
            activity: androidx.fragment.app.FragmentActivity,
            listener: android.content.DialogInterface.OnClickListener?,
            dismissListener: (() -> Unit)?,
            configurator: (DialogBuilder) -> Unit,
            defaults: Int
        ): T = createDialogFragment(factory, activity, listener, dismissListener, configurator, defaults)
    }
}
