/*
 * Carries nearby stores plus the fuel, time and hash strings from JSON. It also has four
 * coordinates that default to 0.0 when absent from the JSON and stay mutable after parsing.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvNearByStoreFuel(
    @Json(name = "stores") val storeNearBy : List<SvStoreInfo>,
    @Json(name = "fuel") val fuel : String,
    @Json(name = "time") val time : String,
    @Json(name = "hash") val hash : String,
    var storesLatitude: Double = 0.0,
    var storesLongitude: Double = 0.0,
    var usersLatitude: Double = 0.0,
    var usersLongitude: Double = 0.0
)
