/*
 * Continuation state for a receive on ChannelBuffer. On resume it stores the result, sets the
 * highest bit of state and calls receive again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WrappedResultContinuation(
    val owner: ChannelBuffer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        state = state or Integer.MIN_VALUE
        val receiveResult: Any? = owner.receive(null, 0, 0L, this)
        // The suspension marker must pass through unwrapped so that the caller suspends; any other
        // value is wrapped in ValueWrapper.
        if (receiveResult == COROUTINE_SUSPENDED) {
            return receiveResult
        }
        return ValueWrapper(receiveResult)
    }
}
