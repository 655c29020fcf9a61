/*
 * Holds the session expiry and auth time; OpenIdIdToken adds them and treats the sum as seconds.
 */
package au.com.jalreto.data.models.authentication

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OpenIdTokenPayload(
    @Json(name = "session_expires_in") val expiryTime: Long,
    @Json(name = "session_auth_time") val sessionAuthTime: Long,
)
