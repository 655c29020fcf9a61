/*
 * Configures attestation timeouts and whether attestation is on. The defaults are 1440 minutes (24
 * hours), 15 minutes and enabled, and fields missing from JSON keep those defaults.
 */
package au.com.jalreto.data.models.attestation

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvAttestationConfig(
    @Json(name = "baselineTimeoutInMinutes") val baselineTimeoutInMinutes: Int = 1440,
    @Json(name = "pointInTimeTimeoutInMinutes") val pointInTimeTimeoutInMinutes: Int = 15,
    @Json(name = "enabled") val isEnabled: Boolean = true,
)
