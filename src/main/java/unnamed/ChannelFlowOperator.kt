/*
 * Runs an upstream flow as a channel-backed flow operator, with a shortcut that avoids the
 * channel. When capacity is -3, collect first merges the operator's context with the caller's. If
 * nothing changes, the upstream is collected directly. If only elements other than the interceptor
 * differ, it runs undispatched in the new context. Every other case goes to the superclass, whose
 * channel path reaches collectTo, which feeds upstream values into the scope.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

abstract class ChannelFlowOperator<T>(
    @JvmField val flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: Int
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: SuspendAction<T>) {
        // a capacity of -3 lets the flow be collected without a channel
        if (capacity == -3) {
            val collectContext = coroutineContext
            // The fold is true as soon as any element of the operator's context is not a
            // CoroutineDispatcher. A context that is empty or holds only dispatchers is merged by
            // plain addition. Anything else is merged by newCoroutineContext with false as its
            // third argument.
            val newContext = if (!context.fold(false) { acc, element -> acc || element !is CoroutineDispatcher }) {
                collectContext + context
            } else {
                newCoroutineContext(collectContext, context, false)
            }

            // same context: collect directly
            if (newContext == collectContext) {
                flow.collect(collector)
                return
            }

            // same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Collectors that are already ConfinedCollector or ConfigScopeCollector pass
                // through unchanged. Any other collector is wrapped with the caller's context, and
                // elementsOf(newContext) goes to runUndispatched alongside it.
                val downstream = if (collector is ConfinedCollector || collector is ConfigScopeCollector) collector else ContextPreservingCollector(collector, collectContext)
                runUndispatched(newContext, downstream, elementsOf(newContext)) { value: SuspendAction<T> ->
                    flow.collect(value)
                }
                return
            }
        }
        // This runs for any capacity other than -3, and when the merged context changes the
        // interceptor.
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ConfigScope<T>) =
        flow.collect(ConfigScopeCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
