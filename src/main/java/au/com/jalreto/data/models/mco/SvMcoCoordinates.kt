package au.com.jalreto.data.models.mco

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both are non-null Doubles, so a missing coordinate fails parsing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SvMcoCoordinates(
    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "longitude")
    val longitude: Double,
)
