/*
 * A continuation for a SessionCheckViewModel call. On resumption it records the result and sets
 * the sign bit of label. It then starts owner.hasActiveAccount() with itself as completion and
 * returns either that value or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation7(
    private val owner: SessionCheckViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return suspend { owner.hasActiveAccount() }.startCoroutineUninterceptedOrReturn(this)
    }
}
