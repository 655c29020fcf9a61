/*
 * Holds checkout settings read from JSON through the generated adapter. Any key missing from the
 * JSON keeps the default shown here, such as 270 for tokenExpirySeconds.
 */
package au.com.jalreto.data.models.config

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
@Keep
data class SvGrabangoCheckoutConfig(
  @Json(name = "tokenExpirySeconds") val tokenExpirySeconds: Int = 270,
  @Json(name = "tokenMaxRetries") val tokenMaxRetries: Int = 2,
  @Json(name = "preAuthorisationAmount") val preAuthorisationAmount: Int = 10,
  // Toast and Return Url
  @Json(name = "toastDuration") val toastDuration: Int = 0,
  @Json(name = "returnUrl") val returnUrl: String = "adyencheckout://store.example",
)
