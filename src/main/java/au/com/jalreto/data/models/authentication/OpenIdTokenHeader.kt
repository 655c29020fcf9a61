/*
 * Holds the three header fields of an OpenID ID token, read from the JSON keys typ, alg and kid.
 */
package au.com.jalreto.data.models.authentication

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OpenIdTokenHeader(
    @Json(name = "typ") val type: String,
    @Json(name = "alg") val algorithm: String,
    @Json(name = "kid") val kid: String
)
