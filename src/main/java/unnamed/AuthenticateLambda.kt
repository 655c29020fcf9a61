package unnamed

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.MME
import kotlinx.coroutines.suspendCancellableCoroutine

class AuthenticateLambda(
  private val authenticator: MME,
  private val host: FragmentActivity,
  private val options: AuthOptions
) {

  /**
   * The session is a cancellable continuation; execute suspends until the callback resumes it
   * with the prompt's result or its error.
   */
  suspend fun execute(): Any? = suspendCancellableCoroutine<BiometricPrompt.AuthenticationResult> { session ->
    authenticator.authenticate(host, options, BiometricAuthCallback(session, 2))
  }
}
