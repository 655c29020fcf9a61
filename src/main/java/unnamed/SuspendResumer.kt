@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl used to resume fetchPriceLock at the point it was suspended.
// Stores the result, marks the label and calls fetchPriceLock(this) again.
internal class SuspendResumer(
    val owner: FuelPriceLockFetcher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Store the result and 'stamp' the state (label) so the continuation can be resumed.
        this.result = result
        // The OR sets only the sign bit, so the state number in the low bits survives and
        // fetchPriceLock gets this same object back.
        this.label = this.label or Int.MIN_VALUE
        // Call the enclosing class's fetchPriceLock to continue the coroutine.
        return suspend { owner.fetchPriceLock() }.startCoroutineUninterceptedOrReturn(this)
    }
}
