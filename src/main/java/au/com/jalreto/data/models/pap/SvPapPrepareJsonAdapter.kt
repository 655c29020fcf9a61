/*
 * Converts SvPapPrepare to and from JSON. fromJson matches each key against a fixed options list
 * and reads storeId through a String adapter. It fails if storeId is an explicit null or is
 * absent. toJson always writes exactly one key, wrapped in an object.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvPapPrepareJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvPapPrepare>() {
    /**
     * selectName returns 0 for storeId and -1 for any other name.
     */
    private val options = JsonReader.Options.of("storeId")
    private val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "storeId")
    
    override fun fromJson(reader: JsonReader): SvPapPrepare {
        var storeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here. A missing key is caught separately,
                    // only after the loop ends.
                    storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed, or the next hasNext or
                    // selectName would read the wrong token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SvPapPrepare(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: SvPapPrepare?) {
        if (value_ == null) {
            // Nullable values have to go through nullSafe(), which deals with null before this
            // adapter is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("SvPapPrepare").append(')')
        }
}
