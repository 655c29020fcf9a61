/*
 * Keeps resumption state for SuspendRunner.run; invokeSuspend stores the delivered result, sets
 * the sign bit of label while keeping its low bits, and re-enters run with a null first argument
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RunContinuation(
    @JvmField val outer: SuspendRunner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return this.outer.run(null, this)
    }
}
