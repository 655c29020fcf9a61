/*
 * Resumption object for a StateOwner suspend call: on resume it saves the result, sets the sign
 * bit of suspendFlags and calls clearPendingState again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation3(val owner: StateOwner, c: Continuation<Any?>?) : ContinuationImpl(c) {
    var result: Any? = null
    var suspendFlags: Int = 0

    override fun invokeSuspend(r: Result<Any?>): Any? {
        this.result = r
        this.suspendFlags = this.suspendFlags or Integer.MIN_VALUE
        return owner.clearPendingState(null, this)
    }
}
