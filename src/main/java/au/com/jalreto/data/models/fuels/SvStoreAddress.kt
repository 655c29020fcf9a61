/*
 * Holds a store address as five required strings, each read from and written to the JSON key of
 * the same name.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStoreAddress(
    @Json(name = "address1") val address1: String,
    @Json(name = "address2") val address2: String,
    @Json(name = "suburb") val suburb: String,
    @Json(name = "state") val state: String,
    @Json(name = "postcode") val postcode: String,
)
