/*
 * Carries the suspended state of CameraUtils.processArgs in fields for status, argument array,
 * index, count and label. invokeSuspend stores the resumed result, sets the label's top bit and
 * calls processArgs again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArgsContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    public var status: LoadingVisibilityObservable? = null
    public var args: Array<Any?>? = null
    public var index: Int = 0
    public var count: Int = 0
    public var result: Any? = null
    public var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.label = this.label or Int.MIN_VALUE
        return CameraUtils.processArgs(null, null as Array<Any?>?, this)
    }
}
