/*
 * Acts as the resume point for FindPaymentMethodUseCase.findPaymentMethod. On resume it stores the
 * value, sets the state's sign bit and restarts the search on the saved handlers with itself as
 * the continuation. handlers must be set before resuming.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallContinuation6(
    val owner: FindPaymentMethodUseCase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var handlers: Array<out WalletType>? = null
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        this.state = this.state or Int.MIN_VALUE
        return suspend { owner.findPaymentMethod(handlers!!) }.startCoroutineUninterceptedOrReturn(this)
    }
}
