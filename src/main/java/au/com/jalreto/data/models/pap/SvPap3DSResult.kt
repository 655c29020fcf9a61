/*
 * Holds a store id, pump number, amount, cart id and threeDS string, each non-null, so Moshi
 * requires all five keys when reading.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPap3DSResult(
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "pump")
    val pump: Int,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "cartId")
    val cartId: String,
    @Json(name = "threeDS")
    val threeDS: String
)
