/*
 * Continuation state for the suspending WalletPaymentManager.getPaymentMethod. On resume it stores
 * the incoming result, sets the highest bit of state, and calls getPaymentMethod again with itself
 * so that the call carries on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    val owner: WalletPaymentManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

        var result: Any? = null
        var state = 0;

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.state = this.state or Integer.MIN_VALUE
        return WalletPaymentManager.getPaymentMethod(owner, this)
    }
}
