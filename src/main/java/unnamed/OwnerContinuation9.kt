/*
 * Continuation for a suspended loadStoredPaymentMethod call on PaymentMethodViewModel. When
 * resumed, it records the value it was given and sets the top bit of label. It then starts
 * loadStoredPaymentMethod again with itself as the completion and returns the result or the
 * suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation9(
    @JvmField val outerClass: PaymentMethodViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var owner: PaymentMethodViewModel? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return suspend { outerClass.loadStoredPaymentMethod() }.startCoroutineUninterceptedOrReturn(this)
    }
}
