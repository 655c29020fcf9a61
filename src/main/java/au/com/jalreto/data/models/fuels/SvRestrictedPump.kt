/*
 * Maps a JSON object's integer "pump_id" and "value" fields to a restricted pump record.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvRestrictedPump(
    @Json(name = "pump_id") val pumpId: Int,
    @Json(name = "value") val value: Int
)
