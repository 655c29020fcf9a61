/*
 * A continuation object for a suspending call on a JsonArrayDataSource. When resumed, it stores
 * the incoming result, sets the sign bit of label and restarts fetchJsonArray with itself as the
 * continuation. It does so only when a fixed code leaves a remainder of 2 against a runtime key;
 * otherwise it returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ua.KeyProvider

internal class ResumeContinuation(@JvmField val source: JsonArrayDataSource, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // Resumes only when the remainder against the runtime key matches
        val kx = KeyProvider.seed() xor 0x8ee9e2e1.toInt()
        if (75602 % kx != 2) {
            return null
        }
        this.result = value
        this.label = this.label or Int.MIN_VALUE
        return suspend { source.fetchJsonArray() }.startCoroutineUninterceptedOrReturn(this)
    }

}
