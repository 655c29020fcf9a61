/*
 * Holds one suspended call of the owner's execute so that it can resume later. The call's result
 * and label are stored here, and each resume calls execute again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StoredPaymentContinuation(
    @JvmField val owner: StoredPaymentContinuationOwner,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var savedOwner: StoredPaymentContinuationOwner? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label lets execute see that it is being resumed, not called
        // fresh.
        label = label or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
