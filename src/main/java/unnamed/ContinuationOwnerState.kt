/*
 * Holds the suspended state of ContinuationOwner.execute. On resume it stores the incoming result,
 * flags the label and calls execute again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationOwnerState(
    @JvmField val owner: ContinuationOwner,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var savedOwner: ContinuationOwner? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        // Execute gets this same object back, so the label, result and savedOwner stored before
        // suspending are available again.
        return owner.execute(null, this)
    }
}
