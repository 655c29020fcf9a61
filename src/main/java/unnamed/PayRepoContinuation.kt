/*
 * Resumes a suspended lookup of the preferred stored payment method. invokeSuspend records the
 * incoming result and marks label as resumed. It then restarts getPreferredStoredPaymentMethod
 * with this object as its continuation and returns either that call's value or the suspension
 * marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("ControlFlowWithEmptyBody")
internal class PayRepoContinuation(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return suspend { paymentMethodsRepository.getPreferredStoredPaymentMethod() }.startCoroutineUninterceptedOrReturn(this)
    }
}
