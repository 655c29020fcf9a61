/*
 * Reports an ON_RESUME event for a lifecycle owner. A BaseBindingFragment is tracked as a screen
 * under its analytic name, and any other owner as a plain analytics event with null data.
 */
package unnamed

import au.com.jalreto.analytics.AnalyticObserver
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleOwner

public class ScreenResumeTracker(val screenState: LifecycleOwner, val observer: AnalyticObserver) {

    suspend operator fun invoke(scope: LaunchScope) {
        if (screenState is BaseBindingFragment<*>)
            observer.trackScreen(screenState.analyticScreenName, LifecycleEvent.ON_RESUME.name)
        else
            observer.analytics.trackEvent(LifecycleEvent.ON_RESUME.name, null)
    }
}
