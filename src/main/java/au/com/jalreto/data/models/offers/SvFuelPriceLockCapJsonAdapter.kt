/*
 * Converts SvFuelPriceLockCap to and from a JSON object with maxCap and minCap keys, both handled
 * by one Int adapter. Reading skips unknown keys, keeps the last value for each key and throws on
 * explicit nulls. Writing always emits both keys.
 */
package au.com.jalreto.data.models.offers

import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvFuelPriceLockCapJsonAdapter(moshi: Moshi) : JsonAdapter<SvFuelPriceLockCap>() {

    /**
     * Index 0 is maxCap and 1 is minCap in the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maxCap", "minCap")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxCap")


    override fun fromJson(reader: JsonReader): SvFuelPriceLockCap {
        var maxCap: Int? = null
        var minCap: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null JSON value throws rather than falling back to the default, and
                // the error names the property and its key.
                0 -> maxCap = intAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("maxCap", "maxCap", reader)
                1 -> minCap = intAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("minCap", "minCap", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys take the class defaults, so {"minCap": 5} gives maxCap 25 and minCap 5.
        return SvFuelPriceLockCap(maxCap ?: 25, minCap ?: 0)
    }

    override fun toJson(writer: JsonWriter, value_: SvFuelPriceLockCap?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("maxCap")
            intAdapter.toJson(writer, value_.maxCap)
            writer.name("minCap")
            intAdapter.toJson(writer, value_.minCap)
            writer.endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(SvFuelPriceLockCap)"

}
