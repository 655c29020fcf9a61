/*
 * Converts SvCoordinate to and from a JSON object through one shared double adapter. Reading
 * stores each value as its key appears and skips other keys. It builds the object only after the
 * closing brace, and throws if either key is absent or null.
 */
package au.com.jalreto.data.models.fuels

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvCoordinateJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvCoordinate>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("latitude", "longitude")
    /**
     * Uses the primitive double type, so this adapter reads plain numbers and not a boxed Double.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): SvCoordinate {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 for latitude, 1 for longitude)
            // or -1 for any other key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "latitude", "latitude", reader
                )
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "longitude", "longitude", reader
                )
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after the whole object is read, so key order in the input
        // does not matter.
        return SvCoordinate(
            latitude = latitude ?: throw missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvCoordinate?) {
        // Null is refused here, and wrapping with nullSafe() writes JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(SvCoordinate)")
    }
}
