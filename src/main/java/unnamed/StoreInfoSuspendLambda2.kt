/*
 * Suspendable block that sends the given SendLog through ReactBridgeViewModel's log use case and
 * finishes with Unit. Each invocation gets a fresh instance from create that carries the view
 * model and the log entry. Label 0 starts the send and label 1 resumes after it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class StoreInfoSuspendLambda2(
    private val owner: ReactBridgeViewModel,
    private val substitution: SendLog,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StoreInfoSuspendLambda2(owner, substitution, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as LaunchScope, completion as Continuation<*>) as StoreInfoSuspendLambda2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Label is set to 1 before the call, so if it suspends, the later resume enters
                // case 1 instead of sending again.
                label = 1
                if (suspend { owner.reactLogUseCase.execute(arrayOf(substitution)) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // Only rethrows a failure from the send; its value is ignored.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
