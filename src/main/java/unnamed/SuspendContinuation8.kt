package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation8(
    val owner: PushNotificationHandler,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume, so isSignedIn continues from label instead of
        // restarting.
        label = label or Int.MIN_VALUE
        return owner.isSignedIn(this)
    }
}
