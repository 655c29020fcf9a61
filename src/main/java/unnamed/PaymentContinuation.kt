/*
 * Holds the suspended state of PaymentHandler.processPayment. On resume it stores the incoming
 * result, flags the label and calls processPayment again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PaymentContinuation(
    @JvmField val handler: PaymentHandler,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        // ProcessPayment gets this same object back, so the label, result and savedValue stored
        // before suspending are available again.
        return handler.processPayment(null, this)
    }
}
