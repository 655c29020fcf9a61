/*
 * Reads and writes SvPapPrepareResponse as JSON with two field slots: selectName maps cartId to 0
 * and threeDS to 1, and each is read through its own String adapter. cartId must be present and
 * non-null. threeDS stays null when it is absent or null. toJson writes both keys in fixed order
 * and emits threeDS as null when it has no value.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvPapPrepareResponseJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvPapPrepareResponse>() {
    private val options = JsonReader.Options.of("cartId", "threeDS")
    
    private val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "cartId")
    
    /**
     * This adapter has the same String type as stringAdapter but is nullable, so a JSON null
     * passes through instead of raising an error.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "threeDS")
    
    override fun fromJson(reader: JsonReader): SvPapPrepareResponse {
        var cartId: String? = null
        var threeDS: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value is rejected at read time, while a missing cartId is only
                    // detected after endObject.
                    cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId", "cartId", reader)
                }
                1 -> {
                    // There is no null check here, so an absent key and an explicit null both
                    // leave threeDS null.
                    threeDS = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SvPapPrepareResponse(
            cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
            threeDS = threeDS
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: SvPapPrepareResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("threeDS")
        nullableStringAdapter.toJson(writer, value_.threeDS)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("SvPapPrepareResponse").append(')')
        }
}
