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

    val continuation: Continuation<Any?> = continuation

    override fun onError(o: GetCredentialException) {
        val exception = o as GetCredentialException
        val failure = kotlin.Result.failure<Any?>(exception)
        continuation.resumeWith(failure)
    }

    override fun onResult(o: GetCredentialResponse) {
        val result = o as GetCredentialResponse
        val success = kotlin.Result.success<Any?>(result)
        continuation.resumeWith(success)
    }
}
