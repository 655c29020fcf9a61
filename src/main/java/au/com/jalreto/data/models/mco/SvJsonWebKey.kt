/*
 * Wraps one SvMcoRegisterPk under the JSON field "key", and @Keep retains the class.
 */
package au.com.jalreto.data.models.mco

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvJsonWebKey(
    @Json(name = "key") val key: SvMcoRegisterPk
)
