/*
 * Carries GPS accuracy, distance, pre-authorisation amount and timer settings that Moshi reads
 * from JSON. Every field has a default, so a partial or empty JSON object still yields a full
 * config.
 */
package au.com.jalreto.data.models.pap

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvPapConfig(
    @Json(name = "accurateGpsTimeoutSeconds") val accurateGpsTimeoutSeconds: Int = 10,
    @Json(name = "maxValidGpsAccuracyMetres") val maxValidGpsAccuracyMetres: Int = 25,
    @Json(name = "maxDistanceMetres") val maxDistanceMetres: Int = 25,

    @Json(name = "defaultFuelTypeInventoryId") val defaultFuelTypeInventoryId: String? = null,

    @Json(name = "preAuthorisationAmounts")
    val preAuthorisationAmounts: List<Int>? = listOf(25, 50, 75, 100, 200, 300),

    @Json(name = "preAuthorisationDefaultAmount") val preAuthorisationDefaultAmount: Int = 100,
    @Json(name = "preAuthorisationTimeoutSeconds") val preAuthorisationTimeoutSeconds: Int = 30,
    @Json(name = "transactionInternalTimerMinutes") val transactionInternalTimerMinutes: Int = 5,
    @Json(name = "resultsExpiryPeriodMinutes") val resultsExpiryPeriodMinutes: Int = 20,

    @Json(name = "preAuthInfo") val preAuthInfo: String? = null
)
