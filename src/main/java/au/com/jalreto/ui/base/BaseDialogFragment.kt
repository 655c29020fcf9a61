/*
 * Base dialog fragment that inflates a data-binding layout named by layoutId. When that id is
 * nonzero, it shows the layout in a transparent-backed window sized to most of the screen.
 * onCreateView inflates the layout and binds it to the view lifecycle, onCreateDialog clears the
 * window background, and onStart sizes the window. A layoutId of 0 leaves all three steps to the
 * DialogFragment defaults and leaves _viewBinding uninitialised, so reading it then throws.
 */
package au.com.jalreto.ui.base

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

abstract class BaseDialogFragment<VIEW : ViewDataBinding> : DialogFragment() {

    lateinit var _viewBinding: VIEW

    open val navController: NavController by lazy {
        NavHostFragment.findNavController(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId != 0) {
            _viewBinding = DataBindingUtil.inflate<VIEW>(inflater, layoutId, container, false)
            _viewBinding.lifecycleOwner = viewLifecycleOwner
            _viewBinding.root
        } else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        if (layoutId != 0) {
            //Update Dialog Fragment Width Height automatic
            val window = dialog?.window
            val point = Point()
            val display = window?.windowManager?.defaultDisplay
            display?.getSize(point)

            // Example: on a 1080×2400 display the window becomes 972×2040 pixels, which is 90% of
            // the width and 85% of the height.
            val width = (point.x * 0.9).toInt()
            val height: Int = (point.y * 0.85).toInt()
            window?.setLayout(width, height)
            window?.setGravity(Gravity.CENTER)
        }
        // The layout is set before super.onStart, so the size is already in place when the dialog
        // window is shown.
        super.onStart()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            if (layoutId != 0) {
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    open fun onViewDestroyed() = Unit

    companion object {
    }
}
