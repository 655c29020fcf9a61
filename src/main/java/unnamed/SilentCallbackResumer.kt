package unnamed

import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a coroutine waiting for a silent token request with its result, or with the error.
 */
class SilentCallbackResumer(private val continuation: Continuation<IAuthenticationResult?>) : SilentAuthenticationCallback {
    // MSAL can answer one callback twice (seen with account lookups running side by side); the
    // waiting coroutine takes the first answer.
    private val answered = AtomicBoolean(false)

    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        if (answered.compareAndSet(false, true)) continuation.resume(authenticationResult)
    }

    override fun onError(exception: MsalException) {
        if (answered.compareAndSet(false, true)) continuation.resumeWithException(exception)
    }
}
