package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Requests waiting for the user to sign in again: each asks for a new token and waits; the
 * sign-in result then gives every waiting request the token, or the error.
 */
class PendingRequestHolder {
    private val mutableReAuthEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // Emits when a request needs the user to sign in again.
    val reAuthEvents: SharedFlow<Unit> = mutableReAuthEvents

    private val pending = mutableListOf<CompletableDeferred<String>>()

    /**
     * Waits for a token from a new sign-in.
     */
    suspend fun requestToken(): String {
        val request = CompletableDeferred<String>()
        synchronized(pending) { pending.add(request) }
        mutableReAuthEvents.emit(Unit)
        return request.await()
    }

    fun onReceiveToken(token: String) = takePending().forEach { it.complete(token) }

    fun onReceiveAuthError(error: Throwable) = takePending().forEach { it.completeExceptionally(error) }

    private fun takePending(): List<CompletableDeferred<String>> = synchronized(pending) {
        pending.toList().also { pending.clear() }
    }
}
