package unnamed

import au.com.jalreto.data.models.attestation.SvAttestationConfig
import au.com.jalreto.data.models.config.SvConfig
import au.com.jalreto.domain.models.attestation.AttestationConfig
import au.com.jalreto.domain.models.config.FeatureFlag
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.config.TermsCond
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.domain.models.pap.PapConfig

/**
 * The app's view of the server config. The API paths of the sensitive and risking methods are kept
 * as plain paths; a missing attestation block reads as the defaults of SvAttestationConfig.
 */
fun SvConfig.toRemoteConfig(): RemoteConfig {
    val attestationConfig = attestation ?: SvAttestationConfig()
    return RemoteConfig(
        faqUrl = faqUrl,
        imageCacheExpiry = imageCacheExpiry,
        imageCacheFlushed = imageCacheFlushed,
        attestation = AttestationConfig(
            attestationConfig.baselineTimeoutInMinutes,
            attestationConfig.pointInTimeTimeoutInMinutes,
            attestationConfig.isEnabled,
        ),
        termsCondList = termsCondList.map {
            TermsCond(it.isLatestAccepted, it.isAnyAccepted, it.isAccepted, it.timestamp, it.feature, it.version, it.url)
        },
        offerRefreshInterval = offerRefreshInterval,
        fuelTypeList = fuelTypeList.map { FuelType(it.key, it.grade, it.name, it.description, it.image, it.order) },
        privacyUrl = privacyUrl,
        fuelSavingExpirySeconds = fuelSavingExpirySeconds,
        fuelSavingMinCents = fuelSavingMinCents,
        minimumSearchDuration = minimumSearchDuration,
        features = features.map { FeatureFlag(it.id, it.enabled) },
        velocityJoin = velocityJoin,
        selfieConsent = selfieConsent,
        pap = pap?.let {
            PapConfig(
                it.accurateGpsTimeoutSeconds,
                it.maxValidGpsAccuracyMetres,
                it.maxDistanceMetres,
                it.defaultFuelTypeInventoryId,
                it.preAuthorisationAmounts,
                it.preAuthorisationDefaultAmount,
                it.preAuthorisationTimeoutSeconds,
                it.transactionInternalTimerMinutes,
                it.resultsExpiryPeriodMinutes,
                it.preAuthInfo,
            )
        },
        sensitiveApis = sensitiveApis.map { it.path },
        riskingApis = riskingApis.map { it.path },
    )
}
