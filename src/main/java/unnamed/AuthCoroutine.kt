/*
 * Suspend lambda that starts biometric authentication with the stored options and ignores its
 * scope argument.
 */
package unnamed

import androidx.biometric.BiometricPrompt

class AuthCoroutine(
  val authenticator: BiometricPrompt,
  val session: AuthOptions
) : suspend (LaunchScope) -> Unit {

  override suspend fun invoke(scope: LaunchScope) {
    authenticator.authenticate(session)
  }
}
