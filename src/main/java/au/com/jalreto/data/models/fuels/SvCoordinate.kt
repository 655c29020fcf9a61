/*
 * Holds one latitude and longitude pair as doubles, read from and written to JSON under those same
 * key names.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvCoordinate(
    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "longitude")
    val longitude: Double
)
