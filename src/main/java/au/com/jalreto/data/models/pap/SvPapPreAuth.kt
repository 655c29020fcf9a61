/*
 * Moshi-mapped data class of store id, pump number, amount and payment method, with cartId and
 * threeDS defaulting to null; @Keep stops shrinking from removing or renaming it.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPapPreAuth(
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "pump")
    val pump: Int,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "paymentMethod")
    val paymentMethod: SvPaymentRequestMethod,
    @Json(name = "cartId")
    val cartId: String? = null,
    @Json(name = "threeDS")
    val threeDS: String? = null
)
