/*
 * Converts SvGooglePayData to and from a JSON object using Moshi's streaming reader and writer.
 * Reading walks the object's keys, matches each against a fixed option list and hands both values
 * to one shared nullable String adapter, skipping anything unmatched. Writing emits both keys in a
 * fixed order.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
        "DEPRECATION",
        "FunctionName",
        "LocalVariableName",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
        "PackageDirectoryMismatch",
        "RedundantExplicitType",
        "RedundantUnitReturnType",
        "SpellCheckingInspection",
        "SpellingViolation",
        "USELESS_CAST"
)
class SvGooglePayDataJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvGooglePayData>() {
    /**
     * Position decides the when branches in fromJson: 0 is type, 1 is googlePayToken, and
     * selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "googlePayToken")

    /**
     * Both fields are nullable Strings, so one adapter serves them; the "type" argument is only
     * the name Moshi uses when describing failures.
     */
    private val nullableStringAdapter: JsonFieldAdapter<String?> = moshi.adapter(String::class.java, emptySet(),  "type")

    override fun fromJson(reader: JsonReader): SvGooglePayData {
        var type: String? = null
        var googlePayToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins; an absent key
            // leaves its field null.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)

                1 -> googlePayToken = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SvGooglePayData(
                type = type,
                googlePayToken = googlePayToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvGooglePayData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("googlePayToken")
        nullableStringAdapter.toJson(writer, value_.googlePayToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvGooglePayData)"
}
