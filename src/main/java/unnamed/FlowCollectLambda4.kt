/*
 * Implements a two-argument suspend lambda by hand. It takes a ViewModelEvent, wraps it in an
 * EventAction with the argument 3 and emits that into the view model's velocityData event flow.
 * create copies the event into a fresh instance, invoke creates one and runs it from label 0, and
 * invokeSuspend is the resumable state machine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlowCollectLambda4(
    @JvmField val viewModel: ProfileViewModel,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var event: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlowCollectLambda4(viewModel, completion)
        lambda.event = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ViewModelEvent, p2 as Continuation<*>) as FlowCollectLambda4)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val value = event as ViewModelEvent
                val eventFlow = viewModel.velocityData.eventFlow
                val action = EventAction(value, 3)
                // The label is set before emitting so that a resume after suspension goes to
                // branch 1, which only rethrows a failed emit.
                label = 1
                if (EventFlow.emitEvent(eventFlow, action, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
