/*
 * Passes BiometricPrompt callbacks on to one of two consumers, chosen by kind. With kind 1 the
 * handler is an AuthViewModel, which receives posted results or a success task launched on the IO
 * dispatcher. With kind 2 the handler is a CancellableContinuation, and success and error go
 * through dispatch, which resumes it at most once. Any other kind only calls the base callbacks.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import com.belnevio.BiometricAuthException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import ua.KeyProvider

class BiometricAuthCallback(@JvmField val handler: Any?, @JvmField val kind: Int) : BiometricPrompt.AuthenticationCallback() {

    /**
     * The secondary constructor fixes kind to 1, so every callback later casts the handler to
     * AuthViewModel.
     */
    constructor(handler: AuthViewModel) : this(handler, 1)

    // The operation is picked by the remainder of the code against the runtime key
    fun dispatch(code: Int, vararg args: Any?) {
        val operation = code % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        // A remainder of 2 handles an error and 3 a success. Any other remainder returns early and
        // leaves the continuation unresumed.
        if (operation != 2) {
            if (operation != 3) {
                return
            }
            val result = args[0] as BiometricPrompt.AuthenticationResult
            super.onAuthenticationSucceeded(result)
            val continuation = handler as CancellableContinuation<BiometricPrompt.AuthenticationResult>
            // Checking isCompleted keeps a continuation that was already resumed or cancelled from
            // being resumed a second time.
            if (!continuation.isCompleted) {
                continuation.resume(result)
            }
        } else {
            val errorCode = args[0] as Int
            val errString = args[1] as CharSequence
            super.onAuthenticationError(errorCode, errString)
            val continuation = handler as CancellableContinuation<Any?>
            if (!continuation.isCompleted) {
                val exception = BiometricAuthException(errorCode, errString)
                // Errors are not thrown into the continuation; it resumes normally with a
                // FailedState that wraps the exception.
                continuation.resume(FailedState(exception, false))
            }
        }
    }

    override fun onAuthenticationFailed() {
        when (kind) {
            1 -> {
                super.onAuthenticationFailed()
                val vm = handler as AuthViewModel
                vm.postResult(PreferenceKey())
            }
            else -> super.onAuthenticationFailed()
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (kind) {
            1 -> {
                super.onAuthenticationSucceeded(result)
                val vm = handler as AuthViewModel
                CoroutineHelpers.launchJob(ViewModelScopes.scopeOf(vm), CoroutineDispatchers.io, AuthSuccessTask(vm, null), 2)
            }
            2 -> dispatch(56163, result)
            else -> super.onAuthenticationSucceeded(result)
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (kind) {
            1 -> {
                super.onAuthenticationError(errorCode, errString)
                val vm = handler as AuthViewModel
                vm.postResult(PreferenceKey())
                vm.publishResult(PreferenceKey())
            }
            2 -> dispatch(82082, errorCode, errString)
            else -> super.onAuthenticationError(errorCode, errString)
        }
    }
}
