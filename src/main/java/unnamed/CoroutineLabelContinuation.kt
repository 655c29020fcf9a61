/*
 * Carries a suspended MessageHandler.dispatch call across resumption. When resumed, it saves the
 * incoming result, flags label, and re-enters dispatch with itself, unless the KeyProvider check
 * fails, in which case it returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

// Suspension state of MessageHandler.dispatch
internal class CoroutineLabelContinuation(
    @JvmField val owner: MessageHandler,
    continuation: Continuation<Any?>?
) :  ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The obfuscation runtime key decides whether this resumption is handled
        if (70202 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) != 2) {
            return null
        }
        this.result = result.value
        // The sign bit of label tells a re-entered suspend function to reuse this continuation and
        // continue from the saved label.
        this.label = this.label or java.lang.Integer.MIN_VALUE
        return MessageHandler.dispatch(6487, owner, null, null, this)
    }
}
