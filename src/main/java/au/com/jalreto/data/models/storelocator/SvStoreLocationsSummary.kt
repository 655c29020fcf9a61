/*
 * Holds a store-location response: two store counts and the location list, all required since none
 * has a default.
 */
package au.com.jalreto.data.models.storelocator

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStoreLocationsSummary(
    @Json(name = "mcoStoreCount") val mcoStoreCount: Int,
    @Json(name = "papStoreCount") val papStoreCount: Int,
    @Json(name = "storeLocations") val storeLocations: List<SvStoreLocation>,
)
