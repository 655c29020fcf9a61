package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass

/**
 * paymentMethod may be absent or JSON null; both give null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SvStateData(
    @Json(name = "paymentMethod") val paymentMethod: SvStateDataPaymentMethod?
)
