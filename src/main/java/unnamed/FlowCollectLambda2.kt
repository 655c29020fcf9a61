/*
 * Acts as a two-argument suspend lambda for an EventViewModel that consumes its screenState
 * channel as a flow. It collects every element with an ErrorMappingCollector wrapped around a
 * ResultDispatcher. State 0 starts the collection, and state 1 is where it resumes after
 * collection completes or fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.consumeAsFlow

internal class FlowCollectLambda2(
    val owner: EventViewModel,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var state = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        FlowCollectLambda2(owner, continuation as Continuation<Any?>)

    /**
     * Ignores the value argument, creates a fresh instance for the given continuation and runs it
     * from state 0.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value, continuation as Continuation<*>) as FlowCollectLambda2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                value.getOrThrow()
                val viewModel = owner
                // consumeAsFlow allows the channel to be collected only once and cancels the
                // channel when collection ends.
                val flow = viewModel.screenState.consumeAsFlow()
                val dispatcher = ResultDispatcher(viewModel, 0)
                // Set before starting, so a suspended collection later resumes into the branch
                // that only rethrows a failure.
                this.state = 1
                val result = suspend { flow.collect(ErrorMappingCollector(dispatcher, 1)) }.startCoroutineUninterceptedOrReturn(this)
                if (result == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
