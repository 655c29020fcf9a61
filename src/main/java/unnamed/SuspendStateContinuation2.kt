/*
 * Holds the saved arguments, result and label of a suspended CacheWriter.write call; on resumption
 * it stores the result (rethrowing a failure), sets label's top bit and re-enters write with
 * itself.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateContinuation2(
    private val owner: CacheWriter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrThrow()
        this.label = this.label or Int.MIN_VALUE
        return owner.write(this)
    }
}
