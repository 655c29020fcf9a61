/*
 * Carries optional brand_code and stateData strings and a required return_url, which must be
 * non-null whenever this object is built or parsed.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPaymentRequestMethodAdditionalData(
    @Json(name = "brand_code") val brand_code: String?,
    @Json(name = "stateData") val stateData: String?,
    @Json(name = "return_url") val return_url: String
)
