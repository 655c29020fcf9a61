/*
 * Acts as a coroutine continuation frame: on resumption it stores the result, sets the top bit of
 * state and re-enters LaunchBuilder.execute with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumableInvokeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var function: (() -> Any?)? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or Integer.MIN_VALUE
        return LaunchBuilder.execute(null, null, this)
    }
}
