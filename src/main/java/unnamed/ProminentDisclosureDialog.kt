/*
 * Shows a non-cancelable alert dialog with a title, description, illustration and agree and skip
 * buttons, built from values set on the fragment before it is shown. Callers fill the properties
 * and call setAgreeButton or setSkipButton. onCreateDialog then inflates the binding, wraps it in
 * an AlertDialog and copies only the non-null values into the views. Each button runs its action
 * and then dismisses the dialog.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import au.com.jalreto.R
import au.com.jalreto.databinding.ViewProminentDisclosureBinding

class ProminentDisclosureDialog : DialogFragment() {


    /**
     * These are read only by bindViews during onCreateDialog, so changes made after the dialog is
     * created never reach the views.
     */
    var title: String? = null
    var description: String? = null
    var illustrationRes: Int? = null
    internal var agreeText: String? = null
    internal var skipText: String? = null
    internal var agreeListener: View.OnClickListener? = null
    internal var skipListener: View.OnClickListener? = null

    private lateinit var viewBinding: ViewProminentDisclosureBinding

    /**
     * The agree button's text and action; the dialog closes once the action has run.
     */
    fun setAgreeButton(text: String, action: () -> Unit) {
        agreeText = text
        agreeListener = View.OnClickListener {
            action()
            dismiss()
        }
    }

    /**
     * The skip button's text and action; the dialog closes once the action has run.
     */
    fun setSkipButton(text: String, action: () -> Unit) {
        skipText = text
        skipListener = View.OnClickListener {
            action()
            dismiss()
        }
    }

    override fun onDestroyView() {
        viewBinding.unbind()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = ViewProminentDisclosureBinding.inflate(layoutInflater)

        // The builder needs the activity as its context, so a detached fragment ends in the
        // IllegalStateException below.
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(
                it,
                R.style.SvProminentDisclosureDialog
            )
            builder.setView(viewBinding.root)

            // With this false, back presses and taps outside do not close the dialog.
            isCancelable = false

            bindViews()

            return@let builder.create()
        }

        return dialog
            ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun bindViews() {
        // Guards against a call before onCreateDialog has inflated the binding.
        if (!::viewBinding.isInitialized) return
        viewBinding.run {
            title?.let {
                pdTitle.text = it
            }
            description?.let {
                pdDescription.text = it
            }
            illustrationRes?.let {
                pdIllustration.loadImage(it)
            }
            // A listener is attached only when its text is set, so a listener without text is
            // ignored. The same holds for the skip button.
            agreeText?.let {
                pdAgreeBtn.text = it
                pdAgreeBtn.isAllCaps = false
                agreeListener?.let { pdAgreeBtn.setOnClickListener(it) }
            }
            skipText?.let {
                pdSkipBtn.text = it
                pdSkipBtn.isAllCaps = false
                // Adds underline to the existing paint flags.
                pdSkipBtn.paintFlags = pdSkipBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                skipListener?.let { pdSkipBtn.setOnClickListener(it) }
            }
        }
    }
}
