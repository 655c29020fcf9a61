package unnamed

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import au.com.jalreto.ui.home.HomeFragment
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Home's biometric re-authentication (AuthMechanismHandler's RequestBiometric): the prompt
 * [promptInfo] is shown over [fragment], and its answer comes back through BiometricAuthCallback's
 * continuation. A pass resolves the authentication again as biometrically passed, which gives
 * the signed token to exchange (AuthTokenUseCase); an error or a cancelled prompt ends here.
 */
suspend fun requestBiometricAuth(fragment: HomeFragment, promptInfo: AuthOptions) {
    val outcome = suspendCancellableCoroutine<Any?> { continuation ->
        BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()), BiometricAuthCallback(continuation, 2))
            .authenticate(promptInfo)
    }
    if (outcome !is BiometricPrompt.AuthenticationResult) return
    with(fragment.sharedViewModel) {
        val status = (authStatus.value ?: return).copy(isBiometricAuthenticated = true)
        authStatus.postValue(status)
        tokenResults.postValue(biometricAuth(status, isBusy.get()))
    }
}
