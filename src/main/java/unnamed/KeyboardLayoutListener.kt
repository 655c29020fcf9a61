package unnamed

import android.view.ViewTreeObserver
import au.com.jalreto.ui.utils.KeyboardEventListener

/**
 * Follows the layout of the screen and tells the owner's callback each time the keyboard opens
 * or closes. The state at creation is the owner's to report.
 */
class KeyboardLayoutListener(private val owner: KeyboardEventListener) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardShown = BindingAdapterHelper.isKeyboardShown(owner.fragment)

    override fun onGlobalLayout() {
        val shown = BindingAdapterHelper.isKeyboardShown(owner.fragment)
        if (shown != keyboardShown) {
            keyboardShown = shown
            owner.callback(shown)
        }
    }
}
