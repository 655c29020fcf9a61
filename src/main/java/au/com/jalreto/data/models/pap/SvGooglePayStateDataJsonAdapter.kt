/*
 * Reads and writes SvGooglePayStateData as a JSON object holding a single paymentMethod key. The
 * nested object goes to a SvGooglePayData adapter taken from the same Moshi instance, so the inner
 * format is whatever that adapter defines. Unknown keys are skipped on read, and an absent key
 * leaves paymentMethod null.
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
class SvGooglePayStateDataJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvGooglePayStateData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethod")

    /**
     * Fetched once at construction and reused for every read and write of the nested payment
     * method.
     */
    private val nullableSvGooglePayDataAdapter: JsonFieldAdapter<SvGooglePayData?> = moshi.adapter(SvGooglePayData::class.java, emptySet(),  "paymentMethod")

    override fun fromJson(reader: JsonReader): SvGooglePayStateData {
        var paymentMethod: SvGooglePayData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If paymentMethod appears twice, the later object replaces the earlier one.
                0 -> paymentMethod = nullableSvGooglePayDataAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SvGooglePayStateData(
                paymentMethod = paymentMethod
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvGooglePayStateData?) {
        // Only the wrapper must be non-null; a null paymentMethod inside it is handed on to the
        // nested adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethod")
        nullableSvGooglePayDataAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvGooglePayStateData)"
}
