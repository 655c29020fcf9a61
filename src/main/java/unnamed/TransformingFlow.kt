/*
 * Makes an upstream flow distinct-until-changed. Each collect wraps the downstream collector in a
 * DistinctUntilChangedCollector that gets this flow, whose transform and equivalence check come
 * from FlowDefaults.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal class TransformingFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {

    val transform: (T) -> Any? = FlowDefaults.transform

    val equivalentChecker: (Any?, Any?) -> Boolean = FlowDefaults.equivalentChecker

    override suspend fun collect(collector: FlowCollector<T>) {
        // last transformed value seen by the collector, starting at the not-set sentinel
        val lastTransformedValue = Ref.ObjectRef<Any?>()
        lastTransformedValue.element = DistinctSignal.NotSet
        // Each collect call gets a fresh slot, so repeated or parallel collections keep separate
        // last values.
        val distinctCollector = DistinctUntilChangedCollector(this, lastTransformedValue, collector)
        upstream.collect(distinctCollector)
    }
}
