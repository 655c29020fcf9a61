package au.com.jalreto.ui.utils

import androidx.fragment.app.Fragment
import unnamed.BindingAdapterHelper
import unnamed.KeyboardLayoutListener
import unnamed.av3
import unnamed.qu3
import unnamed.rz4

/**
 * Layout listener is attached at init and detached only at ON_PAUSE; it reports keyboard changes
 * in between.
 */
class KeyboardEventListener(
    private val fragment: Fragment,
    private val callback: (isOpened: Boolean) -> Unit
) : av3 {
    private val layoutListener = KeyboardLayoutListener(this)

    init {
        // Report the keyboard state at creation, then follow layout changes
        BindingAdapterHelper.isKeyboardShown(fragment).apply {
            // Fires once immediately so the caller knows the current keyboard state before any
            // layout change.
            if (this) callback(true) else callback(false)
        }
        fragment.lifecycle.a(this)
        BindingAdapterHelper.rootView(fragment).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @rz4(qu3.ON_PAUSE)
    fun onLifecyclePause() {
        BindingAdapterHelper.rootView(fragment).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
