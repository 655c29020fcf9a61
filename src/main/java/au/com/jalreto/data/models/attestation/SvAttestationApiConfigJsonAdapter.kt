/*
 * Reads and writes SvAttestationConfig's API config as a JSON object with one "path" key. A bit
 * mask tracks whether the key was present. When it was, the data class constructor is called
 * directly. When it was not, a cached synthetic constructor is used so the data class default
 * applies.
 */
package au.com.jalreto.data.models.attestation

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UsePropertyAccessSyntax", "ArrayInDataClass",
    "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName",
    "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
class SvAttestationApiConfigJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvAttestationApiConfig>() {
    private val options: JsonOptions = JsonOptions.of("path")

    private val stringAdapter: JsonFieldAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<SvAttestationApiConfig>? = null

    override fun fromJson(reader: JsonReader): SvAttestationApiConfig {
        // Every bit starts set, and bit 0 is cleared once "path" is read.
        @Suppress("NAME_SHADOWING") var mask0 = -1
        reader.beginObject()

        var path: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for path throws instead of falling back to the default.
                    path = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("path",
                            "path", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        // Example: {"path":"x"} gives -1 and ~1, which is -2, so the plain constructor runs. For
        // {}, the mask stays -1.
        return if (mask0 == -2) {
            SvAttestationApiConfig(
                path = path as String
            )
        } else {
            // The reflective lookup is cached. Two threads may both look it up, and the last write
            // is kept.
            val localConstructor = this.constructorRef ?:
                    SvAttestationApiConfig::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, JsonConfig.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            @Suppress("REDUNDANT_ELSE_IN_WHEN")
            localConstructor.newInstance(
                path,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SvAttestationApiConfig?) {
        if (value_ == null) {
            // Nulls are rejected here. Writing them requires wrapping the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(SvAttestationApiConfig)"
}
