package au.com.jalreto.data.models.config

import androidx.annotation.Keep
import unnamed.mi3
import unnamed.wh3

/**
 * manufacturerId is read from the JSON key "manufacturer", unlike the other properties whose keys
 * match their names. selfieMaxBytes defaults to 5120 * 8 = 40960.
 */
@mi3(generateAdapter = true)
@Keep
data class SvMobileCheckoutConfig(
  @wh3(name = "manufacturer") val manufacturerId: Int = 0,
  //Selfie maximum config
  @wh3(name = "selfieMaxWidth") val selfieMaxWidth: Int = 450,
  @wh3(name = "selfieMaxHeight") val selfieMaxHeight: Int = 450,
  @wh3(name = "selfieMaxBytes") val selfieMaxBytes: Int = 5120 * 8,
  @wh3(name = "scanThrottle") val scanThrottle: Int = 0,
  @wh3(name = "scanThrottleDuplicate") val scanThrottleDuplicate: Int = 0,
  @wh3(name = "scanTimeout") val scanTimeout: Int = 0,
  // Toast and Return Url
  @wh3(name = "toastDuration") val toastDuration: Int = 0,
  @wh3(name = "crossSellDuration") val crossSellDuration: Int = 0,
  @wh3(name = "returnUrl") val returnUrl: String = "adyencheckout://store.example",
)
