/*
 * Store location as Moshi reads it from JSON, mapping the keys lat and lon onto latitude and
 * longitude; the four feature booleans fall back to false when their keys are absent.
 */
package au.com.jalreto.data.models.storelocator

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStoreLocation(
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "lat")
    val latitude: Double,
    @Json(name = "lon")
    val longitude: Double,
    @Json(name = "hasFuel")
    val hasFuel: Boolean = false,
    @Json(name = "mco")
    val hasMco: Boolean = false,
    @Json(name = "grabango")
    val hasGrabango: Boolean = false,
    @Json(name = "pap")
    val hasPap: Boolean = false
)
