/*
 * A continuation that, when resumed and its check passes, records the resumed value and sets the
 * top bit of state. It then calls the owner's dispatch with a null first element and itself as the
 * second, returning whatever dispatch returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import protection.KeyProvider

internal class ResumeStateContinuation(private val owner: CompositeService, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var state = 0
    var seenKeys: Set<Any>? = null
    var result: Any? = null
    var pendingKeys: Set<Any?>? = null
    var timestamp: Long = 0L
    var cache: Map<Any, Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The call is only resumed when the protection key check yields 2.
        return if (74522 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) {
            this.result = result.value
            state = state or Integer.MIN_VALUE
            owner.dispatch(22681, arrayOf<Any?>(null, this))
        } else {
            null
        }
    }
}
