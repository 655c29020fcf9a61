/*
 * Continuation for SuspendingSource.awaitValue. Each resume stores the result, sets the top bit of
 * label, and re-enters awaitValue with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResultContinuation(
        public val owner: SuspendingSource,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE

        // COROUTINE_SUSPENDED is returned as it is, so a suspension still reaches the caller.
        val value = SuspendingSource.awaitValue(this.owner, this)
        // A completed value is handed back wrapped.
        return if (value === COROUTINE_SUSPENDED) value else ValueWrapper(
                value
        )
    }
}
