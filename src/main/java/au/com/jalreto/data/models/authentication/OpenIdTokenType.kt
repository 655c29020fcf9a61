/*
 * Tells an access token apart from an ID token.
 */
package au.com.jalreto.data.models.authentication

enum class OpenIdTokenType {
    AccessToken,
    IdToken
}
