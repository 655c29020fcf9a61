/*
 * Coroutine body for VelocityTermsViewModel that collects the velocity repository into a
 * ResultDispatcher built around the FlowScope it was started with. invoke passes that scope
 * through create, which stores it in scope before invokeSuspend runs; state 0 starts
 * VelocityRepository.collect with this object as continuation, and state 1 only rethrows a failure
 * once the collection resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ScopedCollectLambda(
    @JvmField val owner: VelocityTermsViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    @JvmField var label = 0
    @JvmField var scope: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scopeValue = scope as FlowScope
                val repository = owner.velocityData.repository
                val dispatcher = ResultDispatcher(scopeValue, 7)
                // Set before collecting so a suspended collect resumes into state 1 rather than
                // starting a second collection.
                label = 1
                if (VelocityRepository.collect(repository, dispatcher, this) === state) {
                    return state
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ScopedCollectLambda(owner, completion as Continuation<Any?>).apply { scope = value } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as FlowScope, p2 as Continuation<*>) as ScopedCollectLambda)
            .invokeSuspend(Result.success(Unit))
    }
}
