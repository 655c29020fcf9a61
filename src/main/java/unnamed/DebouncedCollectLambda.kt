/*
 * Suspend lambda that builds a pipeline over owner.sourceFlow and collects it into a
 * ModeCollector. That collector holds a SessionCollectStep bound to the given scope.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Collects [SessionManager.sourceFlow]:
 * - Applies [FlowCacheUtils.cached]
 * - Flows on [CoroutineDispatchers.flowDispatcher]
 * - Wraps it with a [FileChangedCheck] of 1000 ms
 */
class DebouncedCollectLambda(
    val owner: SessionManager,
) : suspend (EmitterScope) -> Unit {

    override suspend fun invoke(scope: EmitterScope) {
        var flow = FlowCacheUtils.cached(owner.sourceFlow)
        val dispatcher: CoroutineContext = CoroutineDispatchers.flowDispatcher
        // A flow context must not carry a job
        if (dispatcher[JobKey.instance] != null) {
            throw IllegalArgumentException("Flow context cannot contain job in it. Had $dispatcher")
        }
        // An empty context needs no switch, so the cached flow is used as is. A FusingFlow is
        // fused with the dispatcher, and any other flow is wrapped in a ContextSwitchFlow.
        if (dispatcher != EmptyCoroutineContext) {
            flow = if (flow is FusingFlow) {
                FlowContextOps.fuseWith(flow, dispatcher, 0, 0, 6)
            } else {
                ContextSwitchFlow(flow, dispatcher, 0, 0, 12)
            }
        }
        // The context switch is applied before this wrapper, so the check block runs over the
        // dispatcher-bound flow.
        val checkedFlow = BlockFlow(FlowCheckBlock(FileChangedCheck(0, 1000L), flow, null))

        checkedFlow.collect(
            ModeCollector(4, SessionCollectStep(owner, scope), owner)
        )
    }
}
