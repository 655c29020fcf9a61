package unnamed

class HandleAuthFailure(
    private val biometricAuthHelper: BiometricAuthHelper,
) {

    suspend operator fun invoke(scope: f41) {
        // Always reports the fixed reason AUTHENTICATION_FAILED. The scope argument is not read.
        biometricAuthHelper.handleAuthFailure("AUTHENTICATION_FAILED")
    }
}
