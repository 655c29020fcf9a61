package au.com.jalreto.data.models.mco

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Postal address of a store
 */

@Keep
@JsonClass(generateAdapter = true)
data class SvMcoStoreAddress(
    @Json(name = "address1") val address1: String,
    @Json(name = "address2") val address2: String,
    @Json(name = "suburb") val suburb: String,
    @Json(name = "state") val state: String,
    @Json(name = "postcode") val postcode: String,
)
