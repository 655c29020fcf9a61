/*
 * A continuation frame for a PnService suspend call. When the key check passes, it stores the
 * resume Result, sets the sign bit of state, and calls owner.execute with itself; otherwise it
 * returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

internal class SuspendStateMachine3(private val owner: PnService, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
        var result: Any? = null
        var state = 0
        // Resumes the owner's suspend call only when the runtime key matches.
        override fun invokeSuspend(result: Result<Any?>): Any? = when {
            73442 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) != 2 -> null
            else -> {
                this.result = result
                state = state or Integer.MIN_VALUE
                owner.execute(this)
            }
        }
    }
