/*
 * Converts SvUserTermsCond to and from JSON with Moshi, mapping the keys privacy and version onto
 * privacyUrl and concurrencyId. fromJson hands each value to a per-type adapter built once from
 * the Moshi instance, and it clears one mask bit for each key it recognises. If all five keys were
 * read, the primary constructor is called directly. Otherwise the default-argument constructor,
 * found by reflection and cached in constructorRef, fills in the missing ones. toJson writes all
 * five keys in a fixed order.
 */
package au.com.jalreto.data.models.termscond

import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvUserTermsCondJsonAdapter(
    moshi: Moshi,
) : JsonFieldAdapter<SvUserTermsCond>() {
    /**
     * selectName returns an index into this list, so its order fixes both the when branches and
     * the mask bits: marketingConsent is 0 and version is 4.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "marketingConsent",
        "mcoEnrolled",
        "privacy",
        "termsConditions",
        "version",
    )

    private val nullableBooleanAdapter: JsonFieldAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "marketingConsent",
    )

    private val nullableStringAdapter: JsonFieldAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "privacyUrl",
    )

    private val listOfSvTermsCondAdapter: JsonFieldAdapter<List<SvTermsCond>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SvTermsCond::class.java),
        emptySet(),
        "termsConditions",
    )

    /**
     * This adapter uses the primitive long type, so a JSON null for version is turned into an
     * error in fromJson.
     */
    private val longAdapter: JsonFieldAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "concurrencyId",
    )

    /**
     * Volatile so that a constructor found on one thread is seen by other threads; racing first
     * calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SvUserTermsCond>? = null

    override fun fromJson(reader: JsonReader): SvUserTermsCond {
        var marketingConsent: Boolean? = null
        var mcoEnrolled: Boolean? = null
        var privacyUrl: String? = null
        var termsConditions: List<SvTermsCond>? = null
        var concurrencyId = 0L
        // Each cleared bit marks a parameter read from JSON; set bits fall back to constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1, and they are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    marketingConsent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    mcoEnrolled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    privacyUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // The property is non-null, so an explicit JSON null throws rather than
                    // falling back to the emptyList() default.
                    termsConditions = listOfSvTermsCondAdapter.fromJson(reader)
                    if (termsConditions == null) {
                        throw JsonConfig.unexpectedNull("termsConditions", "termsConditions", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    concurrencyId = longAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("concurrencyId", "version", reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 has bits 0 to 4 cleared, which means every key was read. Example: if only
        // privacy and version are present, bits 2 and 4 are cleared, giving 0xffffffeb, and the
        // else branch runs.
        return if (mask == 0xffffffe0.toInt()) {
            SvUserTermsCond(
                marketingConsent = marketingConsent,
                mcoEnrolled = mcoEnrolled,
                privacyUrl = privacyUrl,
                termsConditions = termsConditions as List<SvTermsCond>,
                concurrencyId = concurrencyId,
            )
        } else {
            // The parameters are the five property types, then the int mask and a marker. Each set
            // mask bit makes that parameter take its default, such as 0 for concurrencyId.
            val ctor = constructorRef
                ?: SvUserTermsCond::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Long::class.javaPrimitiveType,
                    Integer::class.javaPrimitiveType,
                    JsonConfig.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // Values for absent keys are ignored wherever their mask bit is set; null fills the
            // marker slot.
            ctor.newInstance(
                marketingConsent,
                mcoEnrolled,
                privacyUrl,
                termsConditions,
                concurrencyId,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SvUserTermsCond?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still handed to the writer; whether their keys appear depends on its
        // serializeNulls setting.
        writer.name("marketingConsent")
        nullableBooleanAdapter.toJson(writer, value_.marketingConsent)
        writer.name("mcoEnrolled")
        nullableBooleanAdapter.toJson(writer, value_.mcoEnrolled)
        writer.name("privacy")
        nullableStringAdapter.toJson(writer, value_.privacyUrl)
        writer.name("termsConditions")
        listOfSvTermsCondAdapter.toJson(writer, value_.termsConditions)
        writer.name("version")
        longAdapter.toJson(writer, value_.concurrencyId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvUserTermsCond)"
}
