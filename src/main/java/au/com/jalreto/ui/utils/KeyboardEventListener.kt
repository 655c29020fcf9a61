/*
 * Calls the callback once at construction with the Boolean from
 * BindingAdapterHelper.isKeyboardShown. It then registers itself as a lifecycle observer of the
 * fragment and adds layoutListener to the root view's tree observer. On ON_PAUSE that listener is
 * removed.
 */
package au.com.jalreto.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import unnamed.BindingAdapterHelper
import unnamed.KeyboardLayoutListener

class KeyboardEventListener(
    val fragment: Fragment,
    val callback: (isOpened: Boolean) -> Unit
) : LifecycleObserver {
    private val layoutListener = KeyboardLayoutListener(this)

    init {
        // Report the keyboard state at creation, then follow layout changes
        BindingAdapterHelper.isKeyboardShown(fragment).apply {
            if (this) callback(true) else callback(false)
        }
        fragment.lifecycle.addObserver(this)
        BindingAdapterHelper.rootView(fragment).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        // This removes the same layoutListener instance that init added. Nothing adds it back on
        // resume, because only init adds it.
        BindingAdapterHelper.rootView(fragment).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
