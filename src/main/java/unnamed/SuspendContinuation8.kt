/*
 * Continuation state for a suspending call in PushNotificationHandler. Each resume stores the
 * incoming result, sets label's sign bit and starts owner.isSignedIn() again with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation8(
    val owner: PushNotificationHandler,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is set here; the lower bits of label are left as they were.
        label = label or Int.MIN_VALUE
        return suspend { owner.isSignedIn() }.startCoroutineUninterceptedOrReturn(this)
    }
}
