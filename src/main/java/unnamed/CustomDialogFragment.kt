/*
 * Shows an AlertDialog whose body is a custom inflated layout with a title, a message and up to
 * three buttons. Text and listeners live in plain properties that can be set before or after the
 * dialog exists. onCreateDialog inflates the binding and calls updateViews, which copies that
 * state into the views. Any title, message or button whose text is null is hidden, and each button
 * shows or hides together with its spacer. The setters store a value and then call updateViews,
 * which does nothing until the binding exists.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import au.com.jalreto.R
import au.com.jalreto.databinding.ViewCustomDialogBinding
import androidx.core.content.ContextCompat

class CustomDialogFragment() : DialogFragment() {

    // A dialog with the given title and message whose primary button, OK, runs onPrimary.
    constructor(title: String?, message: String?, onPrimary: () -> Unit) : this() {
        this.title = title
        this.message = message
        // Reads the framework's own OK string from system resources, because the fragment has no
        // context yet while this constructor runs.
        primaryButtonText = Resources.getSystem().getString(android.R.string.ok)
        // Wraps the lambda as a listener so updateViews can attach it to the primary button.
        primaryClickListener = View.OnClickListener { onPrimary() }
    }

    // region Customizable Properties

    private var title: String? = null

    private var message: String? = null

    /**
     * If both message and spannableMessage are set, the spannable text is shown, since updateViews
     * applies it second.
     */
    var spannableMessage: SpannableString? = null

    var primaryButtonText: String? = null
    var secondaryButtonText: String? = null
    var alertButtonText: String? = null

    var primaryClickListener: View.OnClickListener? = null
    var secondaryClickListener: View.OnClickListener? = null
    /**
     * Only true has an effect: it applies colorPrimary, and false leaves the button's current
     * color unchanged.
     */
    var isSecondaryTextColored: Boolean = false
    var alertClickListener: View.OnClickListener? = null

    // endregion

    // region Dialog Properties

    private lateinit var viewBinding: ViewCustomDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated before the builder, so the updateViews call inside apply finds
        // it initialized and fills the views before create.
        viewBinding = ViewCustomDialogBinding.inflate(layoutInflater)
        // With no host activity there is no context for the builder, so this throws
        // IllegalStateException.
        return activity?.let {
            val builder = AlertDialog.Builder(it, R.style.ThemeOverlay_Syviria_Dialog).apply {
                setView(viewBinding.root)
                updateViews()
            }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onDestroyView() {
        // Releases the binding when the fragment's view is torn down.
        viewBinding.unbind()
        super.onDestroyView()
    }

    // endregion

    // region Methods

    fun updateViews() {
        // views only exist once the dialog has been created
        if (!::viewBinding.isInitialized) return
        // Uses a local reference to the binding for the rest of the update.
        val localBinding = viewBinding

        // title
        title?.let { title ->
            localBinding.dialogTitle.isVisible = true
            localBinding.dialogTitle.text = title
        } ?: run { localBinding.dialogTitle.isVisible = false }

        // message
        if (message != null || spannableMessage != null) {
            message?.let { message ->
                localBinding.dialogMessage.isVisible = true
                localBinding.dialogMessage.text = message
            }
            spannableMessage?.let { message ->
                localBinding.dialogMessage.isVisible = true
                localBinding.dialogMessage.text = message
            }
        } else localBinding.dialogMessage.isVisible = false

        // primary button
        primaryButtonText?.let { primaryButtonText ->
            localBinding.dialogPrimaryButton.apply {
                isVisible = true
                text = primaryButtonText
                setOnClickListener(primaryClickListener)
            }
            // The spacer is shown and hidden along with its button, so a hidden button leaves no
            // stray gap.
            localBinding.dialogSpacerView16dpPriBtn.isVisible = true
        } ?: run {
            localBinding.dialogPrimaryButton.isVisible = false
            localBinding.dialogSpacerView16dpPriBtn.isVisible = false
        }

        // neutral button
        // Neutral Button not being used in this custom dialog.
        localBinding.dialogNeutralButton.isVisible = false
        // These two views are hidden on every update, whatever the properties hold.
        localBinding.dialogSpacerView16dpNtrlBtn.isVisible = false

        // secondary button
        secondaryButtonText?.let { secondaryButtonText ->
            localBinding.dialogSecondaryButton.apply {
                isVisible = true
                // ORs the underline flag into the existing paint flags, so any other flags stay
                // set.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                text = secondaryButtonText
                setOnClickListener(secondaryClickListener)
                if (isSecondaryTextColored)
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
            localBinding.dialogSpacerView16dpSecoBtn.isVisible = true
        } ?: run {
            localBinding.dialogSecondaryButton.isVisible = false
            localBinding.dialogSpacerView16dpSecoBtn.isVisible = false
        }

        // alert button
        alertButtonText?.let { alertButtonText ->
            localBinding.dialogAlertButton.apply {
                isVisible = true
                text = alertButtonText
                setOnClickListener(alertClickListener)
            }
            localBinding.dialogSpacerView16dpAlertBtn.isVisible = true
        } ?: run {
            localBinding.dialogAlertButton.isVisible = false
            localBinding.dialogSpacerView16dpAlertBtn.isVisible = false
        }


    }

    /**
     * Before the dialog is created, updateViews returns early and the stored title is applied
     * later in onCreateDialog.
     */
    fun setTitle(title: String?) {
        this.title = title
        updateViews()
    }

    fun setMessage(message: String?) {
        this.message = message
        updateViews()
    }

    /**
     * Passing a null title hides both the primary button and its spacer on the next update.
     */
    fun setPrimaryButton(
        title: String?,
        clickListener: View.OnClickListener?
    ) {
        this.primaryButtonText = title
        this.primaryClickListener = clickListener
        updateViews()
    }


// endregion
}
