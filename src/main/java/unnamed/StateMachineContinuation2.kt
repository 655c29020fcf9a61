/*
 * Continuation for WalletPaymentManager.getStoredCards. On each resume it saves the result, sets
 * the top bit of label, and re-enters getStoredCards with itself, carrying both values back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation2(
        public val owner: WalletPaymentManager,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE

        return WalletPaymentManager.getStoredCards(owner, this)
    }
}
