/*
 * Resumes a suspended ContextUtils.awaitResult call. invokeSuspend derives a selector from a fixed
 * code and the runtime key. Only when that selector is 2 does it store the outcome, mark label and
 * call awaitResult with itself; otherwise it returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

// Continuation that keeps the resumed result and re-enters ContextUtils.awaitResult
class CoroutineContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var spilledInt = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val args = arrayOf<Any?>(outcome.value)
        val selector = 30242 % (KeyProvider.currentKey() xor 0x8ee9e2e1.toInt())
        var next: Any? = null
        if (selector == 2) {
            result = args[0]
            // Setting the sign bit makes label negative while its lower bits stay unchanged.
            label = label or Int.MIN_VALUE
            next = ContextUtils.awaitResult(0, null, this)
        }
        return next
    }

}
