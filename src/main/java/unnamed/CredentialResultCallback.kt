/*
 * Turns a callback-based credential request into a suspending call by resuming the given
 * continuation with the response or the GetCredentialException.
 */
package unnamed

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

/**
 * onError resumes the continuation with a failure carrying the exception, onResult with a success.
 */
class CredentialResultCallback(continuation: CancellableContinuation<Any?>) : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    /**
     * Held as a plain Continuation, so both callbacks go through resumeWith with a kotlin.Result.
     * A failure result makes the suspended caller throw the exception at its suspension point.
     */
    val continuation: Continuation<Any?> = continuation

    override fun onError(exception: GetCredentialException) {
        val failure = kotlin.Result.failure<Any?>(exception)
        continuation.resumeWith(failure)
    }

    override fun onResult(response: GetCredentialResponse) {
        val success = kotlin.Result.success<Any?>(response)
        continuation.resumeWith(success)
    }
}
