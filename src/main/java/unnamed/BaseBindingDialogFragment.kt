/*
 * Base dialog fragment that inflates a data-binding layout named by layoutId and ties the binding
 * to the view lifecycle. It also makes the window background transparent and resizes the window on
 * every resume. A layoutId of 0 turns all of this off and falls back to plain DialogFragment
 * behavior, and the binding is then never set.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

abstract class BaseBindingDialogFragment<VIEW : ViewDataBinding> : DialogFragment() {

    /**
     * Set only in onCreateView, so reading viewBinding or binding before then, or when layoutId is
     * 0, throws UninitializedPropertyAccessException.
     */
    private lateinit var _viewBinding: VIEW

    val viewBinding: VIEW
        get() = _viewBinding

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * The navigation controller of the nav host this dialog was shown from.
     */
    val navController: NavController
        get() = NavHostFragment.findNavController(this)

    /**
     * Returns the [ViewBinding]
     */
    open val binding: VIEW
        get() = _viewBinding


    /**
     * Sizes the window to 90% of the display width and 85% of its height, centered; a 1080 by 2400
     * display gives 972 by 2040. With no dialog window, the layout and gravity calls are skipped.
     */
    open fun setUpDialogSize() {
        val window = dialog?.window
        val size = Point()
        val display = window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val width = size.x
        val height = size.y
        window?.setLayout((width * 0.90).toInt(), (height * 0.85).toInt())
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Sizes the dialog's window; subclasses may size it their own way.
     */
    open fun applyDialogSize() = setUpDialogSize()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (layoutId != 0) {
            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog
        } else super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId != 0) {
            _viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            _viewBinding.apply { lifecycleOwner = viewLifecycleOwner }.root
        } else super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onResume() {
        // Sizing runs before super.onResume and again on every resume, so an applyDialogSize
        // override takes effect each time the dialog returns to the foreground.
        if (layoutId != 0) applyDialogSize()
        super.onResume()
    }
}
