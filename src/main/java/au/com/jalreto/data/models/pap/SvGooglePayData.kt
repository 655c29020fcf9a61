/*
 * Carries an optional type and Google Pay token, serialized by Moshi under identically named JSON
 * keys.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvGooglePayData(
    @Json(name = "type")
    val type: String?,
    @Json(name = "googlePayToken")
    val googlePayToken: String?
)
