/*
 * Relays activity post-resume and post-start callbacks into the shared LifecycleObserverImpl
 * counters and its lifecycle registry.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class ActivityLifecycleListener(private val fragmentManager: LifecycleObserverImpl) : LifecycleCallbackAdapter() {
    override fun onActivityPostResumed(activity: Activity) {
        fragmentManager.dispatchResume()
    }

    override fun onActivityPostStarted(activity: Activity) {
        fragmentManager.startedCount++
        if (fragmentManager.startedCount == 1 && fragmentManager.pendingStart) {
            fragmentManager.lifecycleRegistry.handleEvent(LifecycleEvent.ON_START)
            // Clearing the flag after the first start means later starts send ON_START only if
            // pendingStart is set again.
            fragmentManager.pendingStart = false
        }
    }
}
