/*
 * Acts as a continuation frame for a CoordinatorImpl call: on resumption it stores the result,
 * sets the top bit of state and calls owner.call with 22691 and itself. When the check on
 * KeyProvider.currentKey() fails, it returns null and leaves its fields untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

internal class SuspendHandlerContinuation(val owner: CoordinatorImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var state: Int = 0
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val args = arrayOf(value)
        return when {
            47522 % (KeyProvider.currentKey() xor 0x8ee9e2e1.toInt()) != 2 -> null
            else -> {
                this.result = args[0]
                this.state = this.state or Int.MIN_VALUE
                owner.call(22691, arrayOf<Any?>(this))
            }
        }
    }
}
