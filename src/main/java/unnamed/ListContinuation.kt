/*
 * Holds the saved state of a suspended MessageHandler call that keeps a list. On resume it records
 * the result, sets the state's sign bit and re-enters MessageHandler.dispatch with itself as the
 * continuation. It returns null instead when the seed-derived remainder is not 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

internal class ListContinuation(
    val owner: MessageHandler,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var state = 0
    var result: Any? = null
    var list: ArrayList<Any?>? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (104762 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            2 -> {
                this.result = value
                this.state = this.state or Int.MIN_VALUE
                return MessageHandler.dispatch(98292, owner, null, this)
            }

            else -> return null
        }
    }
}
