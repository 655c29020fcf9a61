/*
 * Converts JSON objects with "latitude" and "longitude" numbers to and from SvMcoCoordinates
 * through one shared Double adapter. fromJson collects fields in any order into nullable locals,
 * skips unknown keys, and builds the object only after the closing brace, so a field that is null
 * or absent throws. toJson always writes both fields in fixed order.
 */
package au.com.jalreto.data.models.mco

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvMcoCoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<SvMcoCoordinates>() {
    /**
     * The index of each name here is what selectName returns, so latitude is branch 0 and
     * longitude is branch 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): SvMcoCoordinates {
        reader.beginObject()
        var _latitude: Double? = null
        var _longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _latitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> _longitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // extra fields such as "accuracy" are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so {"latitude": 1.5} reads fully and then
        // throws missingProperty for longitude.
        return SvMcoCoordinates(
            latitude = _latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = _longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvMcoCoordinates?) {
        // A null value throws here; null can only be written through a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SvMcoCoordinates")
        append(')')
    }
}
