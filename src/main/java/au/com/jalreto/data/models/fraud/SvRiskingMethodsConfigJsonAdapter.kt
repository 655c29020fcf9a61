/*
 * Converts SvRiskingMethodsConfig to and from a JSON object holding a path string. Unlike the
 * nullable adapters elsewhere, this string adapter rejects a JSON null for path with an exception
 * that names the property. An absent key instead falls back to the constructor default through the
 * cached reflective constructor. toJson always writes path.
 */
package au.com.jalreto.data.models.fraud

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class SvRiskingMethodsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SvRiskingMethodsConfig>() {
    private val options: Options = Options.of("path")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "path"
    )

    @Volatile
    private var constructorRef: Constructor<SvRiskingMethodsConfig>? = null

    override fun fromJson(reader: JsonReader): SvRiskingMethodsConfig {
        var path: String? = null
        // Bit n is cleared once property n has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null from the adapter means the JSON value was null; unexpectedNull builds
                    // an exception naming both the property and the JSON key, and it is thrown
                    // here.
                    path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "path", "path", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return SvRiskingMethodsConfig(
                path = path as String,
            )
        }
        // Missing properties get their default values through the synthetic default constructor.
        val localConstructor: Constructor<SvRiskingMethodsConfig> = this.constructorRef
            ?: SvRiskingMethodsConfig::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here path is still null, but bit 0 of mask0 remains set, so the constructor ignores that
        // argument and uses the default.
        return localConstructor.newInstance(path, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SvRiskingMethodsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SvRiskingMethodsConfig)"
    }
}
