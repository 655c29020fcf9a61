/*
 * Holds the suspended state of CatchingFlowCollector.collect. On resumption, invokeSuspend stores
 * the outcome, sets the sign bit of label and calls collect again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResumeContinuation2<C>(
    @JvmField val collector: CatchingFlowCollector<C>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0
    @JvmField
    var owner: CatchingFlowCollector<C>? = null
    @JvmField
    var target: FlowTarget? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal to Result; the file-level suppressions allow reading it.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return collector.collect(null, this)
    }
}
