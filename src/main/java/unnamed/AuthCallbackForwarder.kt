package unnamed

class AuthCallbackForwarder(
    private val authHelper: BiometricAuthHelper,
    private val callback: u90,
) : u90() {
    /**
     * The helper gets a message mapped from the error code, while the wrapped callback still
     * receives the original code and text.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val errorMessage = CameraStateUtils.errorMessageFor(errorCode)
        ak2.n(authHelper.scope, null, SuspendCallContinuation(authHelper, errorMessage), 3)
        callback.onAuthenticationError(errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        ak2.n(authHelper.scope, null, HandleAuthFailure(authHelper), 3)
        callback.onAuthenticationFailed()
    }

    override fun onAuthenticationSucceeded(result: v90) {
        ak2.n(authHelper.scope, null, ReportSuccessCoroutine(authHelper), 3)
        callback.onAuthenticationSucceeded(result)
    }
}
