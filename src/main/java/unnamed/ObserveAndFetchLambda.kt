/*
 * Flow body that passes its collector, wrapped in a SuspendingAdapter built with 10, to cacheWith
 * on the velocity data repository.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ObserveAndFetchLambda(private val members: ObserveAndFetchMembers) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val repository = members.velocityData.repository
        repository.cacheWith(
            SuspendingAdapter(
                collector,
                10
            )
        )
    }
}
