package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Once a push token arrives, the notification status is sent with it.
 */
class TokenReceivedTask(private val listener: FcmTokenListener, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.syncStatus()
    }
}
