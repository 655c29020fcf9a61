/*
 * Acts as the resume point for PushNotificationHandler.handlePushMessage, keeping the handler,
 * notification, action and pending result across suspensions. On resume it stores the value, sets
 * the state's sign bit and calls handlePushMessage again with a null argument and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.domain.models.notification.BaseNotification
import au.com.jalreto.enums.InAppAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NotificationContinuation(
    val owner: PushNotificationHandler,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var repository: PushNotificationHandler? = null
    var result: Any? = null
    var action: InAppAction? = null
    var notification: BaseNotification? = null
    var input: Any? = null
    var state = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.input = value
        this.state = this.state or Int.MIN_VALUE
        return owner.handlePushMessage(null, this)
    }
}
