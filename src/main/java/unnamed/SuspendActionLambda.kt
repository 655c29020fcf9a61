/*
 * A hand-built suspend lambda for AuthViewModel that collects the owner's cacheRepository through
 * a ResultDispatcher. invoke builds a fresh copy bound to the given continuation and starts it at
 * label 0. invokeSuspend uses label to tell a first start from a resume after collect suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SuspendActionLambda(
    val owner: AuthViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity = 2, completion), Function2<Any?, Any?, Any?> {

    var label : Int = 0

    override fun create(value: Any?, completion: Continuation<*>) : Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SuspendActionLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1 : Any?, p2 : Any?) : Any? {
        return (create(
            p1, p2 as Continuation<*>
        ) as SuspendActionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o : Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                o.getOrThrow()
                val cacheRepository = owner.cacheRepository
                val op = ResultDispatcher(owner, 2)
                // label is set before the call so that a later resume lands in branch 1, where a
                // failed result is rethrown.
                label = 1
                if (CacheRepository.collect(cacheRepository, op, this) == suspended) {
                    return suspended
                }
            }
            1 -> o.getOrThrow()
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // collect is treated as never returning normally, so arriving here, either directly or
        // after a successful resume, throws.
        throw KotlinNothingValueException()
    }

}
