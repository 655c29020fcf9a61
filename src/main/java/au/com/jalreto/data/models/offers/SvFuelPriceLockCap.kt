/*
 * Holds a minimum and a maximum cap read from JSON, defaulting to 0 and 25 when absent.
 */
package au.com.jalreto.data.models.offers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SvFuelPriceLockCap(
    @Json(name = "maxCap")
    val maxCap: Int = 25,

    @Json(name = "minCap")
    val minCap: Int = 0,
)
