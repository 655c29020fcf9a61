/*
 * Holds the list of nearby stores read from a JSON object's "stores" array.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvNearByStore(
    @Json(name = "stores") val storeNearBy : List<SvStoreInfo>,
)
