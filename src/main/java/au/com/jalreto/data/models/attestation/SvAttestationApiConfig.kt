/*
 * Holds the attestation API path, which defaults to an empty string if it is missing from JSON.
 */
package au.com.jalreto.data.models.attestation

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvAttestationApiConfig(@Json(name = "path") val path: String = "")
