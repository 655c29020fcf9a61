/*
 * Reads and writes MarkMcoEnrolledRequest as a JSON object with a single boolean field. fromJson
 * walks the object's names against a one-entry options table and delegates the value to Moshi's
 * boolean adapter. After that it builds the request, and it fails when the field is null or
 * absent. toJson writes the same field back out and rejects a null request.
 */
package au.com.jalreto.domain.mco

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class MarkMcoEnrolledRequestJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<MarkMcoEnrolledRequest>() {
    /**
     * selectName returns 0 for mcoEnrolled and -1 for any other name.
     */
    private val options: Options = Options.of("mcoEnrolled")

    private val booleanAdapter: JsonFieldAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java, emptySet(), "mcoEnrolled"
        )

    override fun fromJson(reader: JsonReader): MarkMcoEnrolledRequest? {
        var mcoEnrolled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws here; if the key appears twice, the last value wins.
                0 -> mcoEnrolled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mcoEnrolled", "mcoEnrolled", reader
                )
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields don't stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, mcoEnrolled is still null and missingProperty is thrown.
        return MarkMcoEnrolledRequest(
            mcoEnrolled = mcoEnrolled ?: throw Util.missingProperty(
                "mcoEnrolled", "mcoEnrolled", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkMcoEnrolledRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("mcoEnrolled")
        this.booleanAdapter.toJson(writer, value_.mcoEnrolled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MarkMcoEnrolledRequest)"
    }
}
