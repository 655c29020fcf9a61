/*
 * Model of a payment method entry whose stored method id and brand are both optional strings.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStateDataPaymentMethod(
    @Json(name = "storedPaymentMethodId") val storedPaymentMethodId: String?,
    @Json(name = "brand") val brand: String?
)
