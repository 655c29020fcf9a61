/*
 * Holds one store's fuel price offer, decoded by a Moshi-generated adapter. The JSON keys
 * storeLatitude and storeLongitude map to latitude and longitude, which fall back to 0.0 when
 * absent. Every other field is required.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep

import java.util.Date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvFuelPriceOffer(
    @Json(name = "storeId") val storeId: String,
    @Json(name = "storeName") val storeName: String,
    @Json(name = "ean") val ean: String,
    @Json(name = "fuelType") val fuelType: String,
    @Json(name = "updated") val updated: Date,
    @Json(name = "price") val price: Int,
    @Json(name = "time") val time: String,
    @Json(name = "hash") val hash: String,
    @Json(name = "storeLatitude") val latitude: Double = 0.0,
    @Json(name = "storeLongitude") val longitude: Double = 0.0
)
