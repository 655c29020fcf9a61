package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateTracker {
    var currentState: Lifecycle.State? = null
    lateinit var observer: LifecycleEventObserver

    // While the event is dispatched the state is the lower of the current and the target state.
    fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event) {
        val targetState: Lifecycle.State? = event.targetState
        // Throws if no state was set before the first event.
        var minState = checkNotNull(this.currentState)
        // Example: from RESUMED, ON_PAUSE (target STARTED) dispatches while STARTED. From STARTED,
        // ON_RESUME also dispatches while STARTED.
        if (targetState != null && targetState.compareTo(minState) < 0) {
            minState = targetState
        }
        this.currentState = minState
        this.observer.onStateChanged(owner!!, event)
        this.currentState = targetState
    }
}
