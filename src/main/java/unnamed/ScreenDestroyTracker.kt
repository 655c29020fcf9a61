/*
 * Reports a screen's ON_DESTROY lifecycle event to analytics.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import au.com.jalreto.analytics.AnalyticObserver
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class ScreenDestroyTracker(
    private val screen: LifecycleOwner, private val observer: AnalyticObserver
) {
    fun onDestroy(){
        // A binding fragment is tracked as a screen under its analytic name. Any other lifecycle
        // owner only logs a bare ON_DESTROY event with no parameters.
        if (screen is BaseBindingFragment<*>) {
            observer.trackScreen(screen.analyticScreenName, LifecycleEvent.ON_DESTROY.name)
        } else {
            observer.analytics.trackEvent(LifecycleEvent.ON_DESTROY.name,null)
        }
    }
}
