/*
 * Immutable bundle of remote settings: URLs, cache and offer timing, fuel types and savings
 * limits, attestation and pap settings, feature flags and API name lists, with data class equality
 * and copy.
 */
package au.com.jalreto.domain.models.config

import au.com.jalreto.domain.models.attestation.AttestationConfig
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.domain.models.pap.PapConfig
import java.util.Date

/**
 * Eight fields have no default and must always be passed: imageCacheExpiry, imageCacheFlushed,
 * attestation, offerRefreshInterval, fuelTypeList, fuelSavingExpirySeconds, fuelSavingMinCents and
 * minimumSearchDuration.
 */
data class RemoteConfig(
    val faqUrl: String? = null,
    val imageCacheExpiry: Int,
    val imageCacheFlushed: Date?,
    val attestation: AttestationConfig,
    val termsCondList: List<TermsCond> = listOf(),
    val offerRefreshInterval: Int,
    val fuelTypeList: List<FuelType>,
    val privacyUrl: String? = null,
    val fuelSavingExpirySeconds: Int,
    val fuelSavingMinCents: Int,
    val minimumSearchDuration: Long?,
    val features: List<FeatureFlag> = listOf(),
    val velocityJoin: String? = null,
    val selfieConsent: String? = null,
    val pap: PapConfig? = null,
    val sensitiveApis: List<String> = listOf(),
    val riskingApis: List<String> = listOf()
)
