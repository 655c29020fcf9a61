package au.com.jalreto.data.models.config

import androidx.annotation.Keep
import au.com.jalreto.data.models.attestation.SvAttestationApiConfig
import au.com.jalreto.data.models.attestation.SvAttestationConfig
import au.com.jalreto.data.models.fraud.SvRiskingMethodsConfig
import au.com.jalreto.data.models.fuels.SvFuelType
import au.com.jalreto.data.models.offers.SvFuelPriceLockCap
import au.com.jalreto.data.models.pap.SvPapConfig
import au.com.jalreto.data.models.termscond.SvTermsCond
import java.util.Date
import unnamed.mi3
import unnamed.wh3

@mi3(generateAdapter = true)
@Keep
data class SvConfig(
    @wh3(name = "privacy") val privacyUrl: String? = null,
    @wh3(name = "faqs") val faqUrl: String? = null,
    @wh3(name = "velocityJoin") val velocityJoin: String? = null,
    @wh3(name = "mco") val mobileCheckOut: SvMobileCheckoutConfig? = null,
    @wh3(name = "grabango") val grabangoCheckOut: SvGrabangoCheckoutConfig? = null,

    //Image cache expiry
    @wh3(name = "imageCacheExpirySeconds") val imageCacheExpiry: Int = 0,
    @wh3(name = "imageCacheFlushed") val imageCacheFlushed: Date? = null,
    
    /** Attestation Config */
    @wh3(name = "attestation") val attestation: SvAttestationConfig? = SvAttestationConfig(),

    /** Term and condition list */
    @wh3(name = "termsConditions") val termsCondList: List<SvTermsCond> = listOf(),

    //offer refresh interval
    @wh3(name = "offersRefreshIntervalSeconds") val offerRefreshInterval: Int = 0,

    @wh3(name = "fuelTypes") val fuelTypeList: List<SvFuelType> = listOf(),

    /**
     * Seconds to keep the quote to apply fuel saving before expiring
     */
    @wh3(name = "fuelSavingExpirySeconds") val fuelSavingExpirySeconds: Int = 0,

    /**
     * Minimum threshold value to apply fuel saving, in cents.
     */
    @wh3(name = "fuelSavingMinCents") val fuelSavingMinCents: Int = 0,

    /**
     * in milliseconds
     * Minimum duration to find and lock a fuel price quote
     */
    @wh3(name = "fuelLockMinimumSearchDuration") val minimumSearchDuration: Long = 3000,

    /** List of Feature to enable and disable **/
    @wh3(name = "features") val features: List<SvFeatureFlag> = listOf(),

    /** selfie usage consent statement **/
    @wh3(name = "selfieConsent") val selfieConsent: String? = null,

    @wh3(name = "pap") val pap: SvPapConfig? = SvPapConfig(),

    /**
     * Sensitive API methods and their attestation config
     */
    @wh3(name = "sensitiveMethods") val sensitiveApis: List<SvAttestationApiConfig> = listOf(),

    @wh3(name = "riskingMethods") val riskingApis: List<SvRiskingMethodsConfig> = listOf(),

    /**
     * The upper cap for fuel price lock
     */
    @wh3(name = "fuelPriceLockCap") val fuelPriceLockCap: SvFuelPriceLockCap? = null
)
