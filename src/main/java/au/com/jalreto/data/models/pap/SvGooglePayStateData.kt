/*
 * Wraps one optional Google Pay payment method under the JSON key paymentMethod for Moshi.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class SvGooglePayStateData(
    @Json(name = "paymentMethod")
    val paymentMethod: SvGooglePayData?
)
