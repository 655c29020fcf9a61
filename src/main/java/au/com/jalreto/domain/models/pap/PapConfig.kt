/*
 * Immutable settings holding GPS limits, pre-authorisation amounts and timeouts, and timer and
 * expiry periods, with each unit named in its field.
 */
package au.com.jalreto.domain.models.pap

data class PapConfig(
    val accurateGpsTimeoutSeconds: Int,
    val maxValidGpsAccuracyMetres: Int,
    val maxDistanceMetres: Int,
    val defaultFuelTypeInventoryId: String?,
    val preAuthorisationAmounts: List<Int>?,
    val preAuthorisationDefaultAmount: Int,
    val preAuthorisationTimeoutSeconds: Int,
    val transactionInternalTimerMinutes: Int,
    val resultsExpiryPeriodMinutes: Int,
    val preAuthInfo: String?
)
