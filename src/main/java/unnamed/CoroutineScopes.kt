/*
 * Creates, cancels and runs coroutine scopes. createScope adds a new job from DefaultDispatcher
 * only when the context holds no StartableJob, createDefaultScope pairs a supervisor job with the
 * main dispatcher, and runScoped runs a block in a ScopedCoroutine bound to the caller's
 * continuation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CoroutineScopes {

    fun createScope(context: CoroutineContext): CoroutineScopeHolder =
        CoroutineScopeHolder(if (context[StartableJob] == null) context + DefaultDispatcher.newJob() else context)

    fun createDefaultScope(): CoroutineScopeHolder =
        CoroutineScopeHolder(FlowBuilders.newSupervisorJob() + MainDispatcherHolder.dispatcher)

    fun cancelScope(scope: AppCoroutineScope) {
        // A scope whose context holds no StartableJob fails here with IllegalStateException.
        scope.coroutineContext[StartableJob]?.cancel(null)
            ?: error("Scope cannot be cancelled because it does not have a job: $scope")
    }

    suspend fun <T> runScoped(block: suspend AppCoroutineScope.() -> T): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = ScopedCoroutine(continuation, continuation.context)
            // The value returned is either the block's result or the suspension marker, as
            // suspendCoroutineUninterceptedOrReturn expects.
            UndispatchedStart.startOrReturn(coroutine, coroutine, block)
        }

}
