/*
 * Holds mobile checkout settings decoded from JSON: selfie image limits, scan throttle and timeout
 * values, toast and cross-sell durations, and a return URL.
 */
package au.com.jalreto.data.models.config

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Moshi generates its adapter, and keys missing from the JSON keep these defaults; for example,
 * selfieMaxBytes is 5120 * 8, which is 40960.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SvMobileCheckoutConfig(
  @Json(name = "manufacturer") val manufacturerId: Int = 0,
  //Selfie maximum config
  @Json(name = "selfieMaxWidth") val selfieMaxWidth: Int = 450,
  @Json(name = "selfieMaxHeight") val selfieMaxHeight: Int = 450,
  @Json(name = "selfieMaxBytes") val selfieMaxBytes: Int = 5120 * 8,
  @Json(name = "scanThrottle") val scanThrottle: Int = 0,
  @Json(name = "scanThrottleDuplicate") val scanThrottleDuplicate: Int = 0,
  @Json(name = "scanTimeout") val scanTimeout: Int = 0,
  // Toast and Return Url
  @Json(name = "toastDuration") val toastDuration: Int = 0,
  @Json(name = "crossSellDuration") val crossSellDuration: Int = 0,
  @Json(name = "returnUrl") val returnUrl: String = "adyencheckout://store.example",
)
