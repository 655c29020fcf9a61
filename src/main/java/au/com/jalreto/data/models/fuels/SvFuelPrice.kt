/*
 * Describes one fuel price entry read from JSON. Every field is nullable, so a missing or null key
 * leaves that field null instead of failing.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvFuelPrice(
    @Json(name = "ean")
    val ean: String?,
    @Json(name = "updated")
    val updated: java.util.Date?,
    @Json(name = "price")
    val price: Int?,
    @Json(name = "order")
    val order: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "fuelType")
    val fuelType: String?,
    @Json(name = "image")
    val image: String?
)
