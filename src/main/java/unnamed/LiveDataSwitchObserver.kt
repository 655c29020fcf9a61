/*
 * Implements switch-map behaviour over a mediator. Each incoming value is mapped to a LiveData.
 * When the mapped source differs from the current one, the old source is removed from the mediator
 * and its observer detached before the new one is added.
 */
package unnamed

import androidx.lifecycle.LiveData

class LiveDataSwitchObserver(
    val transform: Function1<Any?, LiveData<Any?>?>,
    val mediator: SourceMediator<Any?>
) : ValueObserver {

    var source: LiveData<Any?>? = null

    override fun onChanged(x: Any?) {
        val nextHolder = transform.invoke(x)
        // Identity comparison: the same instance keeps its existing subscription, and a null to
        // null change does nothing.
        if (source === nextHolder) return

        source?.let { oldHolder ->
            val existingHolder = mediator.sources.remove(oldHolder)
            if (existingHolder != null) {
                existingHolder.liveData.removeObserver(existingHolder)
            }
        }
        source = nextHolder

        // A null mapping leaves the mediator with no source from this observer.
        nextHolder?.let { newHolder ->
            mediator.addSource(newHolder, ObserverAdapter(FuelTypeConsumer(mediator, 0)))
        }
    }
}
