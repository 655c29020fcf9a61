/*
 * Continuation used by an InMobileManager suspend call. When resumed and the check passes, it
 * saves the outcome, marks its state and calls back into the owner with itself. When the check
 * fails, it returns null without touching the owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import integrity.KeyProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation2(
    @JvmField val owner: InMobileManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var state: Int = 0

    @JvmField
    var result: CloseableResource? = null

    var value: Result<Any?> = Result.success(null)

    @JvmField
    var processor: InMobileManager? = null

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Resumes the owner's suspended call only when the runtime key check passes
        return if (77762 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt()) == 2) {
            this.value = outcome
            // Sets the sign bit of state, the flag Kotlin suspend state machines read as a resumed
            // call.
            this.state = this.state or Int.MIN_VALUE
            this.owner.invokeInternal(27001, this)
        } else {
            null
        }
    }
}
