/*
 * Converts OpenIdTokenHeader to and from a JSON object keyed typ, alg and kid. fromJson collects
 * each value into a nullable local, skips unknown keys, and builds the header only after the
 * object is closed. A JSON null fails at once with unexpectedNull, and an absent key fails with
 * missingProperty. toJson writes the three keys in a fixed order and rejects a null header.
 */
package au.com.jalreto.data.models.authentication

import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OpenIdTokenHeaderJsonAdapter(moshi: Moshi) : JsonFieldAdapter<OpenIdTokenHeader>() {
    private val options: JsonOptions = JsonOptions.of("typ", "alg", "kid")

    /**
     * One String adapter is shared by all three fields, since they have the same type and no
     * qualifiers.
     */
    private val stringAdapter: JsonFieldAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): OpenIdTokenHeader {
        reader.beginObject()
        var type: String? = null
        var algorithm: String? = null
        var kid: String? = null

        while (reader.hasNext()) {
            // selectName gives the index of a matching key in options, or -1 for any other key. If
            // a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("type", "typ", reader)
                }

                1 -> {
                    algorithm = stringAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("algorithm", "alg", reader)
                }

                2 -> {
                    kid = stringAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("kid", "kid", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in field order, so when several keys are absent the error names type
        // first.
        return OpenIdTokenHeader(
            type = type ?: throw JsonConfig.missingProperty("type", "typ", reader),
            algorithm = algorithm ?: throw JsonConfig.missingProperty("algorithm", "alg", reader),
            kid = kid ?: throw JsonConfig.missingProperty("kid", "kid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenIdTokenHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("typ")
            stringAdapter.toJson(writer, value_.type)
            writer.name("alg")
            stringAdapter.toJson(writer, value_.algorithm)
            writer.name("kid")
            stringAdapter.toJson(writer, value_.kid)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OpenIdTokenHeader)"
    }
}
