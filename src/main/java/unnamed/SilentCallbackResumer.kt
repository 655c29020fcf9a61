package unnamed

import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a coroutine waiting for a silent token request with its result, or with the error.
 */
class SilentCallbackResumer(private val continuation: Continuation<IAuthenticationResult?>) : SilentAuthenticationCallback {
    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        continuation.resume(authenticationResult)
    }

    override fun onError(exception: MsalException) {
        continuation.resumeWithException(exception)
    }
}
