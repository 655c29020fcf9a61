/*
 * Holds one path value, read and written by Moshi under key path.
 */
package au.com.jalreto.data.models.fraud

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvRiskingMethodsConfig(@Json(name = "path") val path: String = "")
