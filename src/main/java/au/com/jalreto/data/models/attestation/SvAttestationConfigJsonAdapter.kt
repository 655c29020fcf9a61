/*
 * Converts SvAttestationConfig to and from a JSON object keyed baselineTimeoutInMinutes,
 * pointInTimeTimeoutInMinutes and enabled. fromJson reads the values into locals and records which
 * keys it saw in a bit mask. When all three keys appear, it calls the primary constructor.
 * Otherwise it calls Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef, so absent fields take their declared defaults. toJson writes all three keys in a
 * fixed order and rejects null.
 */
package au.com.jalreto.data.models.attestation

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SvAttestationConfigJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvAttestationConfig>() {
    /**
     * The position of each name in this list is the index selectName returns, and the branches in
     * fromJson match on that index.
     */
    private val options: JsonOptions = JsonOptions.of(
        "baselineTimeoutInMinutes",
        "pointInTimeTimeoutInMinutes",
        "enabled",
    )

    private val intAdapter: JsonFieldAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "baselineTimeoutInMinutes"
    )
    private val booleanAdapter: JsonFieldAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isEnabled"
    )

    /**
     * Volatile so a constructor looked up on one thread is visible to others; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SvAttestationConfig>? = null

    override fun fromJson(reader: JsonReader): SvAttestationConfig {
        reader.beginObject()
        var baselineTimeoutInMinutes: Int = 0
        var pointInTimeTimeoutInMinutes: Int = 0
        var isEnabled: Boolean = false
        // All bits start set. Bits 0, 1 and 2 are cleared when the baseline, point-in-time and
        // enabled values are read. A bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    baselineTimeoutInMinutes = intAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull(
                            "baselineTimeoutInMinutes",
                            "baselineTimeoutInMinutes",
                            reader
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    pointInTimeTimeoutInMinutes = intAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull(
                            "pointInTimeTimeoutInMinutes",
                            "pointInTimeTimeoutInMinutes",
                            reader
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("isEnabled", "enabled", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with its low three bits cleared is -8, so this holds only when every key was read.
        // For example, JSON with only enabled gives -1 and not 4 = -5, so both timeouts fall back
        // to their defaults.
        return if (mask == -8) {
            SvAttestationConfig(baselineTimeoutInMinutes, pointInTimeTimeoutInMinutes, isEnabled)
        } else {
            val ctor = constructorRef
                ?: SvAttestationConfig::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonConfig.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // The trailing null fills the DefaultConstructorMarker parameter, which exists only to
            // mark this synthetic overload.
            ctor.newInstance(
                baselineTimeoutInMinutes,
                pointInTimeTimeoutInMinutes,
                isEnabled,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SvAttestationConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("baselineTimeoutInMinutes")
            intAdapter.toJson(writer, value_.baselineTimeoutInMinutes)
            writer.name("pointInTimeTimeoutInMinutes")
            intAdapter.toJson(writer, value_.pointInTimeTimeoutInMinutes)
            writer.name("enabled")
            booleanAdapter.toJson(writer, value_.isEnabled)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SvAttestationConfig)"
    }
}
