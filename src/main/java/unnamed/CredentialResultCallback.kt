package unnamed

import androidx.credentials.exceptions.GetCredentialException

/**
 * a resumes the continuation with a failure carrying the exception, b with a success; other types
 * throw ClassCastException.
 */
class CredentialResultCallback(continuation: bn0<Any?>) : r71 {

    val continuation: an0<Any?> = continuation

    override fun a(o: Any?) {
        val exception = o as GetCredentialException
        val failure = kotlin.Result.failure<Any?>(exception)
        continuation.resumeWith(failure)
    }

    override fun b(o: Any?) {
        val result = o as gp2
        val success = kotlin.Result.success<Any?>(result)
        continuation.resumeWith(success)
    }
}
