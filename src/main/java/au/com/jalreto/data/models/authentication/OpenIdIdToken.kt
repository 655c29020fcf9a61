package au.com.jalreto.data.models.authentication

import java.util.Date

data class OpenIdIdToken(
    val header: OpenIdTokenHeader,
    val payload: OpenIdTokenPayload
) {
    /**
     * The session times are in seconds. For example, auth 1000 plus 3600 gives 4,600,000 ms, and
     * the buffered expiry is 4,540,000 ms.
     */
    fun isExpired(): Boolean {
        val tokenExpiryTime = (payload.sessionAuthTime + payload.expiryTime) * 1000
        // Treat the token as expired one minute before its real expiry
        val bufferedExpiryTime = tokenExpiryTime - 60000L
        return Date().after(Date(bufferedExpiryTime))
    }
}
