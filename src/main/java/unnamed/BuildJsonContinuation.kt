/*
 * Keeps the saved state of a suspended collectAttribute call on an AttributeCollector; when
 * resumed, it stores the value, marks its state index and calls collectAttribute again with itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

class BuildJsonContinuation(
    val target: AttributeCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var stateIndex = 0
    var receiver: AttributeCollector? = null
    var result: Any? = null
    var error: Throwable? = null
    var key: String? = null
    var flag = false

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // Returns null without resuming unless the remainder of the constant by the seed-derived
        // divisor is 2.
        if (78842 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) != 2) {
            return null
        }
        this.result = value
        // Setting the sign bit marks this as a resumption of the earlier call rather than a fresh
        // one.
        this.stateIndex = this.stateIndex or Int.MIN_VALUE
        return target.collectAttribute(
            96129, null, false, null, null, null, this
        )
    }
}
