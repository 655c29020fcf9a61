package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Logs why no push token could be had.
 */
class TokenFailureTask(
    private val listener: FcmTokenListener,
    private val exception: Exception,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.logWriter.invoke(exception)
    }
}
