/*
 * Ties a RunnableQueue to a lifecycle. It registers an observer, or, if the lifecycle is already
 * destroyed, cancels the parent job and finishes and drains the queue at once through unbind.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State as LifecycleState2

class LifecycleDispatchBinder(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val minState: LifecycleState2,
    @JvmField val dispatchQueue: RunnableQueue,
    parentJob: CoroutineJob,
) {

    @JvmField
    val lifecycleObserver: LifecycleStateObserver =
        LifecycleStateObserver(1, this, parentJob)

    init {
        // The cast requires a LifecycleRegistry; any other Lifecycle implementation throws
        // ClassCastException.
        if ((lifecycle as androidx.lifecycle.LifecycleRegistry).currentState == LifecycleState2.DESTROYED) {
            parentJob.cancel(null)
            unbind()
        } else {
            lifecycle.addObserver(lifecycleObserver)
        }
    }

    fun unbind() {
        lifecycle.removeObserver(lifecycleObserver)
        dispatchQueue.finished = true
        dispatchQueue.drainQueue()
    }
}
