/*
 * Suspend action that sends a pause record for a lifecycle owner, tagged with the ON_PAUSE event
 * name.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import au.com.jalreto.analytics.AnalyticObserver
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class AnalyticPauseLambda(
    val source: LifecycleOwner,
    val analyticObserver: AnalyticObserver,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // Binding fragments report a screen under their own screen name; any other owner logs a
        // bare event with a null second argument.
        if (source is BaseBindingFragment<*>) {
            analyticObserver.trackScreen(source.analyticScreenName, LifecycleEvent.ON_PAUSE.name)
        } else {
            analyticObserver.analytics.trackEvent(LifecycleEvent.ON_PAUSE.name, null)
        }
        return
    }
}
