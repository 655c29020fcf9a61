/*
 * Holds the resume state for FlowBuilders.build: invokeSuspend stores the result, sets the sign
 * bit of label and re-enters build with this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class ResumableContinuation(c: Continuation<Any?>?) : ContinuationImpl(c) {
    var result: Any? = null
    var label = 0
    var ref: Ref.ObjectRef<*>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowBuilders.build(this, null, null)
    }
}
