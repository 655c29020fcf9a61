package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the notification status again under a new push token.
 */
class TokenRefreshCoroutine(
    private val handler: PushNotificationHandler,
    private val token: String,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.syncNotificationStatus(token)
    }
}
