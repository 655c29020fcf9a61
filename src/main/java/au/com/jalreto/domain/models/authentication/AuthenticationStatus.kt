/*
 * Wraps an optional AppAuth state and derives a login flag from whether it is authorized.
 */
package au.com.jalreto.domain.models.authentication

import net.openid.appauth.AuthState

data class AuthenticationStatus(
    val authState: AuthState?
) {

    val isLogin: Boolean = authState?.isAuthorized == true
}
