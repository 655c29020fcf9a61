/*
 * Holds a public key as five required strings whose short JSON keys are mapped to longer property
 * names.
 */
package au.com.jalreto.data.models.mco

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvMcoRegisterPk(
    @Json(name = "use")
    val use: String,
    @Json(name = "kty")
    val keyType: String,
    @Json(name = "alg")
    val algorithm: String,
    @Json(name = "n")
    val modulus: String,
    @Json(name = "e")
    val exponent: String
)
