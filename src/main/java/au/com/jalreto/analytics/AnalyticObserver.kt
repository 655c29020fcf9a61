/*
 * Turns lifecycle callbacks into analytics events. Each annotated handler launches a coroutine on
 * the background dispatcher that calls trackScreen with the owner's simple class name and the
 * event's name. trackScreen then sends that name as the event, with screen_name as its one
 * parameter. The companion holds the shared instance the application registers.
 */
package au.com.jalreto.analytics

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleOwner
import unnamed.Analytics
import unnamed.CoroutineDispatchers

class AnalyticObserver(val analytics: Analytics) : LifecycleObserver, CoroutineScope {

    /**
     * The getter builds a new Job on every read, so each launch gets its own parent job and no
     * shared job exists to cancel them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + CoroutineDispatchers.background

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        launch { trackScreen(owner.javaClass.simpleName, Lifecycle.Event.ON_CREATE.name) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        launch { trackScreen(owner.javaClass.simpleName, Lifecycle.Event.ON_START.name) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        launch { trackScreen(owner.javaClass.simpleName, Lifecycle.Event.ON_RESUME.name) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        launch { trackScreen(owner.javaClass.simpleName, Lifecycle.Event.ON_PAUSE.name) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        launch { trackScreen(owner.javaClass.simpleName, Lifecycle.Event.ON_STOP.name) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        launch { trackScreen(owner.javaClass.simpleName, Lifecycle.Event.ON_DESTROY.name) }
    }

    fun trackScreen(screenName: String, lifeCycleState: String) {
        // Owners whose simple class name is exactly NotAScreen send nothing.
        if (screenName == "NotAScreen") return
        val parameters = mutableMapOf<String, Any>()
        parameters["screen_name"] = screenName
        // Example: a resumed owner of class HomeActivity sends event ON_RESUME with screen_name
        // HomeActivity.
        analytics.trackEvent(lifeCycleState, parameters)
    }

    companion object {
        /**
         * Null until JalreTo.onCreate assigns it.
         */
        var instance: AnalyticObserver? = null
    }
}
