package au.com.jalreto.data.models.fuels

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStoreService(
  @Json(name = "label") val label: String,
  @Json(name = "weight") val weight: Int
)
