package unnamed

import androidx.fragment.app.k
import com.belnevio.MME

class AuthenticateLambda(
  private val authenticator: MME,
  private val host: k,
  private val options: AuthOptions
) {

  /**
   * The session is mounted before authenticate runs; execute suspends until awaitResult returns.
   */
  suspend fun execute(): Any? = AuthSession(retryPromptAllowed = true).also { session ->
    session.mount(host = null)
    authenticator.authenticate(host, options, BiometricAuthCallback(session, 2))
  }.awaitResult()
}
