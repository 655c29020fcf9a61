/*
 * Keeps resumption state for SuspendLoader.load; invokeSuspend stores the delivered result and
 * re-enters load with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    @JvmField val outer: SuspendLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var owner: SuspendLoader? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the low bits, so label 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return this.outer.load(this)
    }
}
