/*
 * Keeps a suspended InMobileClient.dispatch call resumable, carrying value, key and snapshot
 * alongside label and result. On resumption it saves the result, sets the sign bit of label and
 * re-enters dispatch with itself. If the KeyProvider remainder check is not met, it returns null
 * instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

// Suspension state of InMobileClient.dispatch
internal class SuspendInvokeContinuation(
    @JvmField val owner: InMobileClient,
    continuation: Continuation<Any?>?
) :  ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var value: Any? = null
    @JvmField
    var key: String? = null
    @JvmField
    var snapshot: Any? = null
    public override fun invokeSuspend(input: Result<Any?>): Any? {
        // The obfuscation runtime key decides whether this resumption is handled
        if (14042 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) != 2) {
            return null
        }
        this.result = input.value
        this.label = this.label or java.lang.Integer.MIN_VALUE
        return InMobileClient.dispatch(102637, owner, null, null, this)
    }
}
