/*
 * Reads and writes SvVelocityResponse as a JSON object with one key. fromJson looks only for
 * velocityId and skips anything else. toJson always emits the velocityId key, including when its
 * value is null.
 */
package au.com.jalreto.data.models.velocity

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvVelocityResponseJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<SvVelocityResponse>() {
    /**
     * selectName maps "velocityId" to 0; every other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("velocityId")

    private val nullableStringAdapter: JsonFieldAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "velocityId")

    override fun fromJson(reader: JsonReader): SvVelocityResponse {
        reader.beginObject()
        var velocityId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Discards unknown keys together with their values, so parsing continues with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key occurs more than once, the later value replaces the earlier one.
                0 -> velocityId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing key leaves velocityId null, which matches buildUnlinkedResponse.
        return SvVelocityResponse(velocityId = velocityId)
    }

    override fun toJson(writer: JsonWriter, value_: SvVelocityResponse?) {
        // A null response cannot be written directly; wrap the adapter with nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("velocityId")
        nullableStringAdapter.toJson(writer, value_.velocityId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SvVelocityResponse)"
}
