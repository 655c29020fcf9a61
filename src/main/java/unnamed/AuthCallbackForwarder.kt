/*
 * Wraps a biometric callback: each outcome launches a coroutine in the helper's scope to report
 * it, then passes the event unchanged to the wrapped callback.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.launch

class AuthCallbackForwarder(
    private val authHelper: BiometricAuthHelper,
    private val callback: BiometricPrompt.AuthenticationCallback,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val errorMessage = CameraStateUtils.getBiometricAuthErrorString(errorCode)
        // The code is mapped to a message before launching; launch returns at once, so the
        // forwarding below does not wait for the report.
        authHelper.cs.launch { SuspendCallContinuation(authHelper, errorMessage)() }
        callback.onAuthenticationError(errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        authHelper.cs.launch { HandleAuthFailure(authHelper)(this) }
        callback.onAuthenticationFailed()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        authHelper.cs.launch { ReportSuccessCoroutine(authHelper)(this) }
        callback.onAuthenticationSucceeded(result)
    }
}
