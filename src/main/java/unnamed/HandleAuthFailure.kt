/*
 * Forwards an authentication failure to the biometric helper with the fixed code
 * AUTHENTICATION_FAILED.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class HandleAuthFailure(
    private val biometricAuthHelper: BiometricAuthHelper,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        biometricAuthHelper.handleAuthFailure("AUTHENTICATION_FAILED")
    }
}
