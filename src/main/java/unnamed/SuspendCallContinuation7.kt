/*
 * A continuation that, when resumed and its check passes, records the resumed value and sets the
 * top bit of state. It then calls source.load again with itself, returning what load returns;
 * otherwise it returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import protection.KeyProvider

internal class SuspendCallContinuation7(private val source: SuspendSource, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var state = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The call is only resumed when the protection key check yields 2.
        return if (36722 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) {
            this.result = result.value
            state = state or Integer.MIN_VALUE
            source.load(this)
        } else {
            null
        }
    }
}
