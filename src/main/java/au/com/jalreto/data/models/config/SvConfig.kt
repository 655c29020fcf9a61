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
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
@Keep
data class SvConfig(
    @Json(name = "privacy") val privacyUrl: String? = null,
    @Json(name = "faqs") val faqUrl: String? = null,
    @Json(name = "velocityJoin") val velocityJoin: String? = null,
    @Json(name = "mco") val mobileCheckOut: SvMobileCheckoutConfig? = null,
    @Json(name = "grabango") val grabangoCheckOut: SvGrabangoCheckoutConfig? = null,

    //Image cache expiry
    @Json(name = "imageCacheExpirySeconds") val imageCacheExpiry: Int = 0,
    @Json(name = "imageCacheFlushed") val imageCacheFlushed: Date? = null,
    
    /** Attestation Config */
    @Json(name = "attestation") val attestation: SvAttestationConfig? = SvAttestationConfig(),

    /** Term and condition list */
    @Json(name = "termsConditions") val termsCondList: List<SvTermsCond> = listOf(),

    //offer refresh interval
    @Json(name = "offersRefreshIntervalSeconds") val offerRefreshInterval: Int = 0,

    @Json(name = "fuelTypes") val fuelTypeList: List<SvFuelType> = listOf(),

    /**
     * Seconds to keep the quote to apply fuel saving before expiring
     */
    @Json(name = "fuelSavingExpirySeconds") val fuelSavingExpirySeconds: Int = 0,

    /**
     * Minimum threshold value to apply fuel saving, in cents.
     */
    @Json(name = "fuelSavingMinCents") val fuelSavingMinCents: Int = 0,

    /**
     * in milliseconds
     * Minimum duration to find and lock a fuel price quote
     */
    @Json(name = "fuelLockMinimumSearchDuration") val minimumSearchDuration: Long = 3000,

    /** List of Feature to enable and disable **/
    @Json(name = "features") val features: List<SvFeatureFlag> = listOf(),

    /** selfie usage consent statement **/
    @Json(name = "selfieConsent") val selfieConsent: String? = null,

    @Json(name = "pap") val pap: SvPapConfig? = SvPapConfig(),

    /**
     * Sensitive API methods and their attestation config
     */
    @Json(name = "sensitiveMethods") val sensitiveApis: List<SvAttestationApiConfig> = listOf(),

    @Json(name = "riskingMethods") val riskingApis: List<SvRiskingMethodsConfig> = listOf(),

    /**
     * The upper cap for fuel price lock
     */
    @Json(name = "fuelPriceLockCap") val fuelPriceLockCap: SvFuelPriceLockCap? = null
) {
    /**
     * Where an analytics event that carries this config comes from ("" when not set); not part of
     * the config's JSON.
     */
    @Transient
    var source: String = ""

    constructor(source: String) : this() {
        this.source = source
    }
}
