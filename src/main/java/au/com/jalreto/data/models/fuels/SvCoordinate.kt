package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass

/**
 * Both coordinates are required, so the adapter rejects any key that is missing or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SvCoordinate(
    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "longitude")
    val longitude: Double
)
