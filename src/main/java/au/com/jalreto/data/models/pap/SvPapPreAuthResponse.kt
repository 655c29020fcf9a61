/*
 * Moshi-mapped pair of a required cartId and a nullable threeDS string, kept by @Keep.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPapPreAuthResponse(
    @Json(name = "cartId")
    val cartId: String,
    @Json(name = "threeDS")
    val threeDS: String?
)
