package unnamed

import androidx.biometric.a

class AuthCoroutine(
  val authenticator: a,
  val session: BiometricPromptConfig
) : suspend (LaunchScope) -> Unit {

  override suspend fun invoke(scope: LaunchScope) {
    // The scope is ignored; only the session is passed on.
    authenticator.a(session)
  }
}
