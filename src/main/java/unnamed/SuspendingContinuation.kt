/*
 * Continuation for GrabangoTrxWorker.submitGrabangoTrx: on resume it stores the result, marks the
 * label, and calls submitGrabangoTrx again with itself so the call can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendingContinuation(
        val owner: GrabangoTrxWorker,
        continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var parentState: GrabangoTrxWorker? = null
    var result:      Any?               = null
    var label:       Int                = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result   = result
        // Sets the sign bit while keeping the low bits of label, which hold the resume point.
        this.label   = label or Int.MIN_VALUE

        @Suppress("NAME_SHADOWING")
        return owner.submitGrabangoTrx(null, this)
    }
}
