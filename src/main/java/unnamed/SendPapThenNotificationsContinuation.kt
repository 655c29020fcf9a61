/*
 * Continuation for the suspending sendPapThenNotifications on PapNotificationWorker. On resume, it
 * stores the outcome, sets the top bit of label and restarts the worker call with itself as
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendPapThenNotificationsContinuation(
    private val `$controller`: PapNotificationWorker,
    `$completion`: Continuation<Any?>?
) : ContinuationImpl(`$completion`) {
    var savedWorker: PapNotificationWorker? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        // The worker call runs inside a suspend lambda started with this continuation, so its
        // result or suspended marker returns through ContinuationImpl.
        return suspend { `$controller`.sendPapThenNotifications() }.startCoroutineUninterceptedOrReturn(this)
    }
}
