/*
 * Pairs a method string with nested additional data, which Moshi writes under the additional_data
 * key.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPaymentRequestMethod(
    @Json(name = "method") val method: String,
    @Json(name = "additional_data") val additional_data: SvPaymentRequestMethodAdditionalData
)
