/*
 * Continuation frame for MarkMcoEnrolledUseCase. On resume it saves the raw result and sets the
 * sign bit of label. It then restarts outer.invoke() in a suspend lambda with this frame as
 * completion, returning either its value or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateContinuation(
    val outer: MarkMcoEnrolledUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Not assigned anywhere in this class.
     */
    var owner: MarkMcoEnrolledUseCase? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outer state machine reads the raw result value.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return suspend { outer.invoke() }.startCoroutineUninterceptedOrReturn(this)
    }
}
