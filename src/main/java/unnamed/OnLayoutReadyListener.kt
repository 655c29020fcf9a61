package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs the action once, at the first layout pass of the view, and then stops listening.
 */
class OnLayoutReadyListener(
    private val view: View,
    private val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
    }
}
