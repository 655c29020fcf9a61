/*
 * Runs one of three actions chosen by kind: 0 runs the PendingUpdater's update, 1 brings the
 * provided view to the front (skipped when the provider or view is null), and any other value goes
 * through the UIManagerModule's UI implementation.
 */
package unnamed

import com.facebook.react.uimanager.UIManagerModule

class DeferredAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> (this.target as PendingUpdater).runUpdate()
            1 -> {
                val provider = this.target as ViewProvider?
                if (provider != null) {
                    val view = (provider as DefaultViewProvider).providedView()
                    if (view != null) view.bringToFront()
                }
            }
            else -> {
                (this.target as UIManagerModule).uiImplementation.e(-1)
            }
        }
    }
}
