package au.com.jalreto.data.models.config

import androidx.annotation.Keep
import unnamed.mi3
import unnamed.wh3

/**
 * Every property has a default, so the adapter below can build this from JSON that omits any of
 * these keys.
 */
@mi3(generateAdapter = true)
@Keep
data class SvGrabangoCheckoutConfig(
  @wh3(name = "tokenExpirySeconds") val tokenExpirySeconds: Int = 270,
  @wh3(name = "tokenMaxRetries") val tokenMaxRetries: Int = 2,
  @wh3(name = "preAuthorisationAmount") val preAuthorisationAmount: Int = 10,
  // Toast and Return Url
  @wh3(name = "toastDuration") val toastDuration: Int = 0,
  @wh3(name = "returnUrl") val returnUrl: String = "adyencheckout://store.example",
)
