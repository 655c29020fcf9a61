/*
 * Converts SvMcoStoreAddress to and from a JSON object whose five string keys match its
 * properties. fromJson makes one pass over the object, matches each key by its position in options
 * and keeps the value in a local. It builds the address only after the object closes, so the order
 * of keys in the input does not matter. toJson writes the same five keys in a fixed order, and
 * both directions share one String adapter taken from Moshi at construction.
 */
package au.com.jalreto.data.models.mco

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SvMcoStoreAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SvMcoStoreAddress>() {
    /**
     * Index order here is the contract with the when branches in fromJson, with address1 at 0 and
     * postcode at 4, so adding or reordering a name means renumbering the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("address1", "address2", "suburb", "state", "postcode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address1")

    override fun fromJson(reader: JsonReader): SvMcoStoreAddress {
        // Locals start null so the end of fromJson can tell a key that never appeared from one
        // that was read; if a key repeats, the later value overwrites the earlier one.
        var address1: String? = null
        var address2: String? = null
        var suburb: String? = null
        var state: String? = null
        var postcode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key fails at once, naming the key, instead of
                // surfacing later as a missing property.
                0 ->
                    address1 =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "address1", "address1",
                                reader,
                            )
                1 ->
                    address2 =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "address2", "address2",
                                reader,
                            )
                2 ->
                    suburb =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "suburb", "suburb",
                                reader,
                            )
                3 ->
                    state =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "state", "state",
                                reader,
                            )
                4 ->
                    postcode =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "postcode", "postcode",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, whether the
                    // unknown value is a scalar, an array or a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an empty object {} fails naming address1, the first
        // missing key.
        return SvMcoStoreAddress(
            address1 = address1 ?: throw missingProperty("address1", "address1", reader),
            address2 = address2 ?: throw missingProperty("address2", "address2", reader),
            suburb = suburb ?: throw missingProperty("suburb", "suburb", reader),
            state = state ?: throw missingProperty("state", "state", reader),
            postcode = postcode ?: throw missingProperty("postcode", "postcode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvMcoStoreAddress?) {
        // Null is rejected rather than written as JSON null; only a nullSafe wrapper around this
        // adapter can emit one.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("suburb")
        stringAdapter.toJson(writer, value_.suburb)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("postcode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvMcoStoreAddress)"
}
