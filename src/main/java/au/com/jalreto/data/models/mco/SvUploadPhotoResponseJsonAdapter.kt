/*
 * Converts SvUploadPhotoResponse to and from a JSON object holding a single string key, version.
 * fromJson ignores any other keys and fails if version is absent or null, and toJson writes only
 * version.
 */
package au.com.jalreto.data.models.mco

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SvUploadPhotoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SvUploadPhotoResponse>() {
    /**
     * With a single name, selectName yields 0 for version and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): SvUploadPhotoResponse {
        var version: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    version =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "version", "version",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {}, or one with only unrelated keys, reaches here with version still
        // null and fails as a missing property.
        return SvUploadPhotoResponse(
            version = version ?: throw missingProperty("version", "version", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvUploadPhotoResponse?) {
        // Null is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvUploadPhotoResponse)"
}
