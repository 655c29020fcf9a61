package unnamed

import android.os.OutcomeReceiver

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Continuation-based [OutcomeReceiver] that can be passed to framework APIs that expect
 * an [OutcomeReceiver] and get a coroutine suspended until there is a result.
 * The receiver can be called only once and will resume the continuation with the corresponding
 * result or exception.
 */
internal class ContinuationOutcomeReceiver(
    continuation: CancellableContinuation<Any>
) : AtomicBoolean(false), OutcomeReceiver<Any, Throwable> {
    private val continuation: Continuation<Any> = continuation

    override fun onError(error: Throwable) {
        // Only the first callback of either kind wins. Later onError or onResult calls are
        // dropped, so the continuation resumes at most once.
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: Any) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
