/*
 * Sets or clears a window-insets listener on the activity's decor view, depending on enabled,
 * inside GuardedRunnable's guarded run. Both paths then request insets again, so the view
 * dispatches them anew after the change.
 */
package unnamed

import android.app.Activity
import com.facebook.react.bridge.GuardedRunnable
import com.facebook.react.bridge.ReactContext

class WindowInsetsRunnable(context: ReactContext, val activity: Activity, val enabled: Boolean) : GuardedRunnable(context) {

    public override fun runGuarded() {
        val decorView = this.activity.window.decorView
        if (this.enabled) {
            val tagMap = ViewStateRegistry.viewMap
            InsetsListenerSupport.setOnApplyWindowInsetsListener(decorView, ComponentBinder(19))
        } else {
            val tagMap = ViewStateRegistry.viewMap
            InsetsListenerSupport.setOnApplyWindowInsetsListener(decorView, null)
        }
        InsetsRequestSupport.requestApplyInsets(decorView)
    }
}
