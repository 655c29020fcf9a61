/*
 * A coroutine body with no suspension points. invoke builds a new instance through create and runs
 * it once. The run gets a ResilientIdService from InMobileManager.dispatch, using the held
 * manager, calls dispatch on that service and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ResetSuspendLambda(
    private val scope: InMobileManager,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResetSuspendLambda(scope, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ResetSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any work is done.
        result.getOrThrow()
        val service = InMobileManager.dispatch(91821, scope) as ResilientIdService
        service.dispatch(14041)
        return Unit
    }
}
