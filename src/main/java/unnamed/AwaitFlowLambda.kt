/*
 * Coroutine body for SessionCheckViewModel that runs signOutUseCase.signOut once and finishes with
 * Unit. invoke makes a fresh instance through create and starts it with Unit; state 0 starts the
 * sign-out call with this object as its completion, returning the suspension marker if the call
 * suspends, and state 1 only rethrows a failure when that call resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class AwaitFlowLambda(
    @JvmField val owner: SessionCheckViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineState = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val useCase = owner.signOutUseCase
                val params = arrayOf<Unit>()
                // Set before starting the call, since a suspended call resumes this object and
                // must land in state 1.
                label = 1
                if (suspend { useCase.signOut(params) }.startCoroutineUninterceptedOrReturn(this) === coroutineState) {
                    return coroutineState
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AwaitFlowLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as LaunchScope, completion as Continuation<*>) as AwaitFlowLambda).invokeSuspend(Result.success(Unit))
    }
}
