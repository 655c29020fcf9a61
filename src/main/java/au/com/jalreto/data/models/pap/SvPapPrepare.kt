/*
 * Holds the one store id that Moshi writes as a JSON object with a storeId key.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPapPrepare(
    @Json(name = "storeId")
    val storeId: String
)
