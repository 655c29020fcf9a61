/*
 * A fuel type record mapped by Moshi, whose image and order fall back to an empty string and 0
 * when the JSON lacks those keys.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvFuelType(
    @Json(name = "key")
    val key: String,
    @Json(name = "grade")
    val grade: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image")
    val image: String = "",
    @Json(name = "order")
    val order: Int = 0,
)
