package au.com.jalreto.data.models.fraud

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvRiskingMethodsConfig(@Json(name = "path") val path: String = "")
