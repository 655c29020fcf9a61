/*
 * Resumes SuspendableProcessor's suspending invoke: each resume stores the result and calls invoke
 * again with this continuation, whose label and fields keep state between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes the suspending invoke of [SuspendableProcessor].
 */
class ResumeContinuation7(val processorClass: SuspendableProcessor, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var savedProcessor: SuspendableProcessor? = null
    var _result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        _result = result
        // The sign bit marks a resumption rather than a first call.
        label = label or Int.MIN_VALUE
        return processorClass.invoke(null, this)
    }
}
