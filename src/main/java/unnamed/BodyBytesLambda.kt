/*
 * A suspend lambda that, when run, passes the bytes from the repository's payloadBytes to
 * BitmapUtils.fromBytes and returns the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class BodyBytesLambda(
    val repository: EncryptedPayload,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Any?>?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return BitmapUtils.fromBytes(repository.payloadBytes())
    }

    /**
     * Makes a fresh instance bound to the given continuation, so each run starts from its own
     * state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BodyBytesLambda(
            repository,
            completion as Continuation<Any?>?
        )
    }

    /**
     * Creates that instance and runs its body at once with a Unit result. The scope argument goes
     * to create but is not kept.
     */
    override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Any?>?): Any? {
        return (create(
            p1,
            p2 as Continuation<*>
        ) as BodyBytesLambda).invokeSuspend(Result.success(Unit))
    }
}
