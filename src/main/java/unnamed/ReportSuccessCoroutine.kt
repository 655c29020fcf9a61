package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Records a successful biometric authentication with the helper, the way failures and errors are
 * recorded. The scope argument is not read.
 */
class ReportSuccessCoroutine(
    private val biometricAuthHelper: BiometricAuthHelper,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        SuspendCallContinuation(biometricAuthHelper, "AUTHENTICATION_SUCCEEDED")()
    }
}
