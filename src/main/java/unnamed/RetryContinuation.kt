/*
 * Holds the resume state for a suspended MessageHandler call: the last result, a label and two
 * saved arguments. On resume it records the result, flags the label and re-enters the handler with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

internal class RetryContinuation(val owner: MessageHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var secondArg: Any? = null
    var firstArg: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only the key-derived branch resumes the call; any other value yields null
        if (10802 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) != 2) {
            return null
        }
        this.result = result
        // The sign bit is set before re-entering the handler, keeping the lower bits as the saved
        // step.
        this.label = this.label or Int.MIN_VALUE
        return MessageHandler.handle(34569, owner, this)
    }
}
