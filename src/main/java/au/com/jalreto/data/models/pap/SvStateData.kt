/*
 * Model of a JSON object with one optional paymentMethod field.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStateData(
    @Json(name = "paymentMethod") val paymentMethod: SvStateDataPaymentMethod?
)
