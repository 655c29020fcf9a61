/*
 * Carries one wallet token string, read from the JSON field "token" by Moshi.
 */
package au.com.jalreto.data.models.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SvGoogleWalletToken(
    @Json(name = "token")
    val token: String,
)
