/*
 * Reads and writes SvNearByStore as a JSON object whose only known key is "stores", handing the
 * array itself to a Moshi list adapter. fromJson skips every other key and throws on a null stores
 * value. It also throws after closing the object if stores never appeared. toJson writes just that
 * one key.
 */
package au.com.jalreto.data.models.fuels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SvNearByStoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SvNearByStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stores")
    private val listOfSvStoreInfoAdapter: JsonAdapter<List<SvStoreInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SvStoreInfo::class.java),
            emptySet(), "storeNearBy")

    override fun fromJson(reader: JsonReader): SvNearByStore {
        var storeNearBy: List<SvStoreInfo>?  = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated stores key replaces the earlier list.
                0 -> storeNearBy = listOfSvStoreInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "storeNearBy",
                    "stores", reader
                )
                -1 -> {
                    // Unmatched names are skipped together with their values, so extra fields in
                    // the payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no defaulted properties, the primary constructor is called directly, with no mask
        // or reflection as in the fuel adapter.
        return SvNearByStore(storeNearBy = storeNearBy ?: throw missingProperty("storeNearBy", "stores", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SvNearByStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        listOfSvStoreInfoAdapter.toJson(writer, value_.storeNearBy)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SvNearByStore").append(')') }
}
