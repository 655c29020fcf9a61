/*
 * Converts between JSON objects and SvStoreLocationsSummary using Moshi's streaming API. fromJson
 * collects the two counts and the location list into nullable locals and skips unknown keys. It
 * then builds the summary directly, because none of the properties has a default, so no mask or
 * reflective constructor is needed. Each location element is decoded by whatever adapter moshi
 * supplies for SvStoreLocation, through the list adapter.
 */
package au.com.jalreto.data.models.storelocator

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvStoreLocationsSummaryJsonAdapter(
    moshi: Moshi,
) : JsonFieldAdapter<SvStoreLocationsSummary>() {
    /**
     * Indices into this list select the when branches in fromJson, so their order must stay in
     * step.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("mcoStoreCount", "papStoreCount", "storeLocations")

    private val intAdapter: JsonFieldAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "mcoStoreCount")

    /**
     * Requesting the parameterized type List<SvStoreLocation> gets a collection adapter that
     * delegates each element. An empty array yields an empty list, which passes the null checks.
     */
    private val listOfSvStoreLocationAdapter: JsonFieldAdapter<List<SvStoreLocation>> = moshi.adapter<List<SvStoreLocation>>(
        Types.newParameterizedType(List::class.java, SvStoreLocation::class.java),
        emptySet(),
        "storeLocations"
    )

    /**
     * 45 is 21 for GeneratedJsonAdapter( plus 23 for the class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SvStoreLocationsSummary").append(')')
    }

    override fun fromJson(reader: JsonReader): SvStoreLocationsSummary {
        reader.beginObject()
        var mcoStoreCount: Int? = null
        var papStoreCount: Int? = null
        var storeLocations: List<SvStoreLocation>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here; a missing key fails only after endObject, in the
                // constructor call.
                0 -> mcoStoreCount = intAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull(
                    "mcoStoreCount",
                    "mcoStoreCount",
                    reader
                )
                1 -> papStoreCount = intAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull(
                    "papStoreCount",
                    "papStoreCount",
                    reader
                )
                2 -> storeLocations = listOfSvStoreLocationAdapter.fromJson(reader)
                    ?: throw JsonConfig.unexpectedNull("storeLocations", "storeLocations", reader)
            }
        }
        reader.endObject()
        return SvStoreLocationsSummary(
            mcoStoreCount = mcoStoreCount ?: throw JsonConfig.missingProperty(
                "mcoStoreCount",
                "mcoStoreCount",
                reader
            ),
            papStoreCount = papStoreCount ?: throw JsonConfig.missingProperty(
                "papStoreCount",
                "papStoreCount",
                reader
            ),
            storeLocations = storeLocations ?: throw JsonConfig.missingProperty(
                "storeLocations",
                "storeLocations",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvStoreLocationsSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in the order and under the names that fromJson reads.
        writer.beginObject()
        writer.name("mcoStoreCount")
        intAdapter.toJson(writer, value_.mcoStoreCount)
        writer.name("papStoreCount")
        intAdapter.toJson(writer, value_.papStoreCount)
        writer.name("storeLocations")
        listOfSvStoreLocationAdapter.toJson(writer, value_.storeLocations)
        writer.endObject()
    }
}
