/*
 * Describes a store read through a generated Moshi adapter. Only coordinates may be null, while
 * address must be a non-null nested object.
 */
package au.com.jalreto.data.models.mco

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvMcoStore(
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "beaconUUID")
    val beaconUUID: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "coordinates")
    val coordinates: SvMcoCoordinates?,
    @Json(name = "address")
    val address: SvMcoStoreAddress
)
