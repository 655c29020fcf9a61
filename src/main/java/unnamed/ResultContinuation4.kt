/*
 * Resume frame for ResultDispatcher.dispatchPump: on resume it stores the result, sets the label's
 * sign bit and calls dispatchPump again with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation4(
    @JvmField val cont: ResultDispatcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return cont.dispatchPump(null, this)
    }
}
