@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of AttributeCollector's suspending call: stores the result, marks the label and re-enters the call
internal class StateContinuation2(val owner: AttributeCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Holds the resume point; invokeSuspend sets the sign bit on every resume.
     */
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept so the re-entered call can read the resumed value or failure.
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.collectAttribute(null, null, this)
    }
}
