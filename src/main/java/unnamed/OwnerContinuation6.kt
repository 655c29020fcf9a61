/*
 * A continuation bound to a ProfileViewModel: on resume it stores the incoming result, sets the
 * top bit of label, and restarts owner.signOut() with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation6(
    val owner: ProfileViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return suspend { owner.signOut() }.startCoroutineUninterceptedOrReturn(this)
    }
}
