@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation6(
    val owner: FindPaymentMethodUseCase,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var handlers: Array<HandlerItem>? = null
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The sign bit flags this frame as resuming, so findPaymentMethod continues from its saved
        // state.
        this.state = this.state or Int.MIN_VALUE
        return owner.findPaymentMethod(null, this)
    }
}
