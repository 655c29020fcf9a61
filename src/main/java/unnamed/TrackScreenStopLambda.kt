package unnamed

import au.com.jalreto.analytics.AnalyticObserver
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleOwner

// Reports ON_STOP for the owner's screen, or as a plain event when the owner names no screen.
fun AnalyticObserver.trackScreenStop(owner: LifecycleOwner) {
    when (owner) {
        is BaseBindingFragment<*> -> {
            val screenName = owner.analyticScreenName
            // The event is passed as the enum name string "ON_STOP", not as the enum value.
            this.trackScreen(screenName, LifecycleEvent.ON_STOP.name)
        }
        else -> analytics.trackEvent(LifecycleEvent.ON_STOP.name, null)
    }
}
