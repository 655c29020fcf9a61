/*
 * Describes one store service as a required label and an integer weight, converted to and from
 * JSON by SvStoreServiceJsonAdapter.
 */
package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStoreService(
  @Json(name = "label") val label: String,
  @Json(name = "weight") val weight: Int
)
