/*
 * Carries four string claims, which Moshi maps to the short names sub_jwt, sub, iss and exp. The
 * adapter generated for Moshi handles JSON, while toString builds its own JSON text.
 */
package au.com.jalreto.domain.models.authentication

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The payload containing the relevant client information required by the receiving party
 **/

@JsonClass(generateAdapter = true)
@Keep
data class JWTPayload(
    @Json(name = "sub_jwt") val idToken: String,
    @Json(name = "sub") val objectId: String,
    @Json(name = "iss") val deviceUuid: String,
    @Json(name = "exp") val expiry: String
) {

    /**
     * Values are joined in without escaping, and exp is left unquoted, so an expiry of 123 comes
     * out as "exp": 123.
     */
    override fun toString(): String = "" +
            "{" +
            "\"sub_jwt\":" + "\"${idToken}\"," +
            "\"sub\":" + "\"${objectId}\"," +
            "\"iss\":" + "\"${deviceUuid}\"," +
            "\"exp\": ${expiry}" +
            "}"
}
