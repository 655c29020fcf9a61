/*
 * Unregisters a back-press callback from its dispatcher and detaches this handle from that
 * callback.
 */
package unnamed

import android.os.Build
import androidx.activity.OnBackPressedDispatcher

class OnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val callback: BackPressedCallback
) : CancelHandle {
    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(callback)
        callback.removeCancellable(this)
        // From API 33 on, the dispatcher's enabled state is recomputed after the removal.
        if (Build.VERSION.SDK_INT >= 33) {
            callback.setEnabledChangedCallback(null)
            dispatcher.updateEnabledCallbacks()
        }
    }
}
