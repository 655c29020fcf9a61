/*
 * Holds whether biometric authentication succeeded and the ID token.
 */
package au.com.jalreto.domain.models.authentication

data class CurrentAuthenticationStatus(
    val isBiometricAuthenticated: Boolean = false,
    val idToken: String = ""
)
