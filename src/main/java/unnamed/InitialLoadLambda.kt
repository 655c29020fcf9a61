/*
 * Coroutine body for GoogleWalletViewModel that fetches a DataFlow from googleWalletTokenUseCase
 * and then collects it with FlowResultCollector(owner, 1). label records the resume point: 0
 * starts the call, 1 receives its suspended result, 2 finishes after collection; invoke makes a
 * fresh instance through create and starts it with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class InitialLoadLambda(
    @JvmField val owner: GoogleWalletViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineState = COROUTINE_SUSPENDED
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val useCase = owner.googleWalletTokenUseCase
                val params = arrayOf<Unit>()
                // Set before the call so that a suspended call resumes here in state 1.
                label = 1
                value = useCase.call(params, this)
                if (value === coroutineState) {
                    return coroutineState
                }
            }
            1 -> value = result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both an immediate result from state 0 and a resumed one from state 1 reach this point
        // with value holding the flow.
        val flow = value as DataFlow
        val collector = FlowResultCollector(owner, 1)
        // Set before collecting, so a resume after a suspended collect lands in state 2 and
        // returns Unit.
        label = 2
        if (flow.collect(collector, this) === coroutineState) {
            return coroutineState
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InitialLoadLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as InitialLoadLambda).invokeSuspend(Result.success(Unit))
    }
}
