package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a push message's data payload.
 */
class PushMessageCoroutine(
    private val handler: PushNotificationHandler,
    private val data: Map<String, String>,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.handlePushMessage(data)
    }
}
