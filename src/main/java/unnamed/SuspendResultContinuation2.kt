/*
 * Continuation frame for a suspending call in ResultProvider. On resume it stores the result
 * value, sets the sign bit of label, and re-enters owner.provide with itself as the frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResultContinuation2(
    val owner: ResultProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The owner's state machine reads the raw result value.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.provide(this)
    }
}
