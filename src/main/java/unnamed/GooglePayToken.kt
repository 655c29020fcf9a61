/*
 * Passes the token string to HeaderBase under the name "token".
 */
package unnamed

data class GooglePayToken(
    val token: String
): HeaderBase("token",token) {

}
