/*
 * Closed set of three authentication outcomes, where only two cases carry a string.
 */
package au.com.jalreto.domain.models.authentication

sealed class UserAuthenticationMechanism {
    object RequestBiometric : UserAuthenticationMechanism()
    data class RequestPassword(val idToken: String) : UserAuthenticationMechanism()
    data class ExchangeTokenForSignature(val signedToken: String) : UserAuthenticationMechanism()
}
