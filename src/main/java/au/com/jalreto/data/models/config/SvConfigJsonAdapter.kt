/*
 * Converts the config JSON object to and from SvConfig, mapping wire keys such as "mco" and "faqs"
 * to properties with different names. Reading goes through one options table whose index order
 * fixes both the branch taken in fromJson and the bit cleared in a presence mask. When every key
 * was seen, the primary constructor is called directly; otherwise a defaults constructor found by
 * reflection fills in the missing values. Child values go to per-type adapters built once from the
 * Moshi instance. Writing emits the same twenty keys in the same order, so the options list, the
 * mask bits, both constructor argument lists and toJson must all change together.
 */
package au.com.jalreto.data.models.config

import au.com.jalreto.data.models.attestation.SvAttestationApiConfig
import au.com.jalreto.data.models.attestation.SvAttestationConfig
import au.com.jalreto.data.models.fraud.SvRiskingMethodsConfig
import au.com.jalreto.data.models.fuels.SvFuelType
import au.com.jalreto.data.models.offers.SvFuelPriceLockCap
import au.com.jalreto.data.models.pap.SvPapConfig
import au.com.jalreto.data.models.termscond.SvTermsCond
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SvConfigJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<SvConfig>() {
    /**
     * The position in this list is what selectName returns, and index i pairs with mask bit 1 shl
     * i; for example "termsConditions" is index 8 and clears 0x100. Reordering these names without
     * moving the matching when branches and bits would assign values to the wrong fields.
     */
    private val options: JsonOptions = JsonOptions.of(
        "privacy", "faqs", "velocityJoin", "mco", "grabango", "imageCacheExpirySeconds",
        "imageCacheFlushed", "attestation", "termsConditions", "offersRefreshIntervalSeconds", "fuelTypes",
        "fuelSavingExpirySeconds", "fuelSavingMinCents", "fuelLockMinimumSearchDuration", "features",
        "selfieConsent", "pap", "sensitiveMethods", "riskingMethods", "fuelPriceLockCap"
    )

    /**
     * One String adapter is shared by privacy, faqs, velocityJoin and selfieConsent, and a JSON
     * null reaches those properties as null because none of their branches rejects it.
     */
    private val nullableStringAdapter: JsonFieldAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "privacyUrl")

    private val nullableSvMobileCheckoutConfigAdapter: JsonFieldAdapter<SvMobileCheckoutConfig> =
        moshi.adapter(SvMobileCheckoutConfig::class.java, emptySet(), "mobileCheckOut")

    private val nullableSvGrabangoCheckoutConfigAdapter: JsonFieldAdapter<SvGrabangoCheckoutConfig> =
        moshi.adapter(SvGrabangoCheckoutConfig::class.java, emptySet(), "grabangoCheckOut")

    /**
     * Shared by all four Int keys; unlike the String branches, each Int branch rejects an explicit
     * JSON null, since the value is later cast to a non-null Int.
     */
    private val intAdapter: JsonFieldAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "imageCacheExpiry")

    private val nullableDateAdapter: JsonFieldAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "imageCacheFlushed")

    private val nullableSvAttestationConfigAdapter: JsonFieldAdapter<SvAttestationConfig> =
        moshi.adapter(SvAttestationConfig::class.java, emptySet(), "attestation")

    private val listOfSvTermsCondAdapter: JsonFieldAdapter<List<SvTermsCond>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SvTermsCond::class.java), emptySet(), "termsCondList"
    )

    private val listOfSvFuelTypeAdapter: JsonFieldAdapter<List<SvFuelType>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SvFuelType::class.java), emptySet(), "fuelTypeList"
    )

    private val longAdapter: JsonFieldAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "minimumSearchDuration")

    private val listOfSvFeatureFlagAdapter: JsonFieldAdapter<List<SvFeatureFlag>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SvFeatureFlag::class.java), emptySet(), "features"
    )

    private val nullableSvPapConfigAdapter: JsonFieldAdapter<SvPapConfig> =
        moshi.adapter(SvPapConfig::class.java, emptySet(), "pap")

    private val listOfSvAttestationApiConfigAdapter: JsonFieldAdapter<List<SvAttestationApiConfig>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SvAttestationApiConfig::class.java), emptySet(),
            "sensitiveApis"
        )

    private val listOfSvRiskingMethodsConfigAdapter: JsonFieldAdapter<List<SvRiskingMethodsConfig>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SvRiskingMethodsConfig::class.java), emptySet(),
            "riskingApis"
        )

    private val nullableSvFuelPriceLockCapAdapter: JsonFieldAdapter<SvFuelPriceLockCap> =
        moshi.adapter(SvFuelPriceLockCap::class.java, emptySet(), "fuelPriceLockCap")

    @Volatile
    private var constructorRef: Constructor<SvConfig>? = null

    /**
     * Reads one object, accepting keys in any order and ignoring unknown ones; a repeated key
     * overwrites the earlier value and clears the same bit again. Required list and number keys
     * that carry an explicit JSON null throw instead of falling back to a default, so null and
     * absent are handled differently.
     */
    override fun fromJson(reader: JsonReader): SvConfig {
        // Numeric locals start at zero rather than null because the reflective constructor takes
        // primitive int and long parameters and would reject a null; when the key is absent its
        // mask bit stays set and the zero is ignored in favour of the declared default.
        var offerRefreshInterval: Int? = 0
        var minimumSearchDuration: Long? = 0L
        reader.beginObject()
        // Each bit that stays set marks a field missing from the payload.
        var mask0 = -1
        // Chained from offerRefreshInterval, as are the two fuelSaving locals below, only to start
        // at the same zero; the Int locals are independent once reading begins.
        var imageCacheExpiry: Int? = offerRefreshInterval
        var riskingApis: List<SvRiskingMethodsConfig>? = null
        var sensitiveApis: List<SvAttestationApiConfig>? = null
        var features: List<SvFeatureFlag>? = null
        var fuelTypeList: List<SvFuelType>? = null
        var termsCondList: List<SvTermsCond>? = null
        var privacyUrl: String? = null
        var faqUrl: String? = null
        var velocityJoin: String? = null
        var mobileCheckOut: SvMobileCheckoutConfig? = null
        var grabangoCheckOut: SvGrabangoCheckoutConfig? = null
        var imageCacheFlushed: Date? = null
        var attestation: SvAttestationConfig? = null
        var selfieConsent: String? = null
        var pap: SvPapConfig? = null
        var fuelPriceLockCap: SvFuelPriceLockCap? = null
        var fuelSavingExpirySeconds: Int? = imageCacheExpiry
        var fuelSavingMinCents: Int? = fuelSavingExpirySeconds
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: both the name and its whole value, even a nested
                    // object, are consumed so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    privacyUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 records that privacy was present even if its value was null,
                    // so an explicit null is passed through instead of the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    faqUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    velocityJoin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    mobileCheckOut = nullableSvMobileCheckoutConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    grabangoCheckOut = nullableSvGrabangoCheckoutConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // Util.unexpectedNull builds an exception naming both the property and the
                    // JSON key, so "imageCacheExpirySeconds": null fails the whole read.
                    imageCacheExpiry = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageCacheExpiry", "imageCacheExpirySeconds", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    imageCacheFlushed = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    attestation = nullableSvAttestationConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // A list must be non-null when present but may be absent; an absent list stays
                    // null here and is replaced by its declared default through the mask.
                    termsCondList = listOfSvTermsCondAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termsCondList", "termsConditions", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    offerRefreshInterval = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offerRefreshInterval", "offersRefreshIntervalSeconds", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    fuelTypeList = listOfSvFuelTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fuelTypeList", "fuelTypes", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    fuelSavingExpirySeconds = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fuelSavingExpirySeconds", "fuelSavingExpirySeconds", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    fuelSavingMinCents = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fuelSavingMinCents", "fuelSavingMinCents", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // The only Long key; it goes through longAdapter, so a value beyond the Int
                    // range is accepted here.
                    minimumSearchDuration = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minimumSearchDuration", "fuelLockMinimumSearchDuration", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    features = listOfSvFeatureFlagAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("features", "features", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    selfieConsent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    pap = nullableSvPapConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    sensitiveApis = listOfSvAttestationApiConfigAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sensitiveApis", "sensitiveMethods", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    riskingApis = listOfSvRiskingMethodsConfigAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("riskingApis", "riskingMethods", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    // Bit 19, 0x80000, is the highest in use, which is why the all-present mask is
                    // -1 with its low twenty bits cleared.
                    fuelPriceLockCap = nullableSvFuelPriceLockCapAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
            }
        }
        reader.endObject()
        // All twenty fields were present, so no defaults need to be applied.
        if (mask0 == -1048576) {
            // The non-null casts cannot fail on this path because every required key passed its
            // null check above.
            return SvConfig(
                privacyUrl,
                faqUrl,
                velocityJoin,
                mobileCheckOut,
                grabangoCheckOut,
                imageCacheExpiry as Int,
                imageCacheFlushed,
                attestation,
                termsCondList as List<SvTermsCond>,
                offerRefreshInterval as Int,
                fuelTypeList as List<SvFuelType>,
                fuelSavingExpirySeconds as Int,
                fuelSavingMinCents as Int,
                minimumSearchDuration as Long,
                features as List<SvFeatureFlag>,
                selfieConsent,
                pap,
                sensitiveApis as List<SvAttestationApiConfig>,
                riskingApis as List<SvRiskingMethodsConfig>,
                fuelPriceLockCap
            )
        }
        // Fallback when a key was missing: the synthetic constructor Kotlin generates for default
        // arguments takes the twenty properties, then an Int mask and a DefaultConstructorMarker.
        // Its parameter types must match SvConfig's primary constructor in order, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<SvConfig> = this.constructorRef
            ?: SvConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                SvMobileCheckoutConfig::class.java,
                SvGrabangoCheckoutConfig::class.java,
                Int::class.java,
                Date::class.java,
                SvAttestationConfig::class.java,
                List::class.java,
                Int::class.java,
                List::class.java,
                Int::class.java,
                Int::class.java,
                Long::class.java,
                List::class.java,
                String::class.java,
                SvPapConfig::class.java,
                List::class.java,
                List::class.java,
                SvFuelPriceLockCap::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. Example: a
        // payload with only "privacy" and "features" clears bits 0x1 and 0x4000, leaving -16386,
        // so the other eighteen properties take their declared defaults and the zero placeholders
        // are ignored. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            privacyUrl,
            faqUrl,
            velocityJoin,
            mobileCheckOut,
            grabangoCheckOut,
            imageCacheExpiry,
            imageCacheFlushed,
            attestation,
            termsCondList,
            offerRefreshInterval,
            fuelTypeList,
            fuelSavingExpirySeconds,
            fuelSavingMinCents,
            minimumSearchDuration,
            features,
            selfieConsent,
            pap,
            sensitiveApis,
            riskingApis,
            fuelPriceLockCap,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its JSON key, including nullable ones; whether a null property
     * shows up as a null value or is omitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SvConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order here matches the options list, so the output reads back through fromJson
        // with every bit cleared and takes the direct constructor path.
        writer.beginObject()
        writer.name("privacy")
        nullableStringAdapter.toJson(writer, value_.privacyUrl)
        writer.name("faqs")
        nullableStringAdapter.toJson(writer, value_.faqUrl)
        writer.name("velocityJoin")
        nullableStringAdapter.toJson(writer, value_.velocityJoin)
        writer.name("mco")
        nullableSvMobileCheckoutConfigAdapter.toJson(writer, value_.mobileCheckOut)
        writer.name("grabango")
        nullableSvGrabangoCheckoutConfigAdapter.toJson(writer, value_.grabangoCheckOut)
        writer.name("imageCacheExpirySeconds")
        intAdapter.toJson(writer, value_.imageCacheExpiry)
        writer.name("imageCacheFlushed")
        nullableDateAdapter.toJson(writer, value_.imageCacheFlushed)
        writer.name("attestation")
        nullableSvAttestationConfigAdapter.toJson(writer, value_.attestation)
        writer.name("termsConditions")
        listOfSvTermsCondAdapter.toJson(writer, value_.termsCondList)
        writer.name("offersRefreshIntervalSeconds")
        intAdapter.toJson(writer, value_.offerRefreshInterval)
        writer.name("fuelTypes")
        listOfSvFuelTypeAdapter.toJson(writer, value_.fuelTypeList)
        writer.name("fuelSavingExpirySeconds")
        intAdapter.toJson(writer, value_.fuelSavingExpirySeconds)
        writer.name("fuelSavingMinCents")
        intAdapter.toJson(writer, value_.fuelSavingMinCents)
        writer.name("fuelLockMinimumSearchDuration")
        longAdapter.toJson(writer, value_.minimumSearchDuration)
        writer.name("features")
        listOfSvFeatureFlagAdapter.toJson(writer, value_.features)
        writer.name("selfieConsent")
        nullableStringAdapter.toJson(writer, value_.selfieConsent)
        writer.name("pap")
        nullableSvPapConfigAdapter.toJson(writer, value_.pap)
        writer.name("sensitiveMethods")
        listOfSvAttestationApiConfigAdapter.toJson(writer, value_.sensitiveApis)
        writer.name("riskingMethods")
        listOfSvRiskingMethodsConfigAdapter.toJson(writer, value_.riskingApis)
        writer.name("fuelPriceLockCap")
        nullableSvFuelPriceLockCapAdapter.toJson(writer, value_.fuelPriceLockCap)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SvConfig)"
}
