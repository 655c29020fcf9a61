/*
 * Reads and writes SvJsonWebKey as a JSON object with one "key" field. The nested value is handled
 * by a Moshi adapter for SvMcoRegisterPk, which is fetched once at construction. Reading scans
 * every name and skips unknown ones. If "key" appears more than once, the last value wins. A null
 * or absent "key" throws. Writing rejects a null wrapper and then emits exactly that one field.
 */
package au.com.jalreto.data.models.mco

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvJsonWebKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SvJsonWebKey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val svMcoRegisterPkAdapter: JsonAdapter<SvMcoRegisterPk> = moshi.adapter(SvMcoRegisterPk::class.java,
        emptySet(),
        "key")

    override fun fromJson(reader: JsonReader): SvJsonWebKey {
        var key: SvMcoRegisterPk? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "key" and -1 for any other name, so {"key":{…},"x":1} fills
            // key and skips x.
            when (reader.selectName(options)) {
                0 -> key = svMcoRegisterPkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key", "key", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with key still null means the field never appeared.
        return SvJsonWebKey(
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvJsonWebKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        svMcoRegisterPkAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvJsonWebKey)"
}
