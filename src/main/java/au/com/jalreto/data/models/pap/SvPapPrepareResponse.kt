/*
 * Parses the prepare reply, where cartId is required and threeDS may be null or missing.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPapPrepareResponse(
    @Json(name = "cartId")
    val cartId: String,
    @Json(name = "threeDS")
    val threeDS: String?
)
