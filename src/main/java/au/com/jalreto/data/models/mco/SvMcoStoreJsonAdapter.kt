/*
 * Converts SvMcoStore to and from a JSON object with keys storeId, beaconUUID, name, coordinates
 * and address. fromJson reads keys in any order into nullable locals. It hands strings to a String
 * adapter, the address to an SvMcoStoreAddress adapter and coordinates to an SvMcoCoordinates
 * adapter, all obtained from Moshi at construction. The store is built after the object closes,
 * which is when the required keys are checked, and toJson writes the five keys in a fixed order
 * through the same adapters.
 */
package au.com.jalreto.data.models.mco

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SvMcoStoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SvMcoStore>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "beaconUUID", "name", "coordinates", "address")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    /**
     * Typed as nullable because coordinates is the one optional property, and its result is stored
     * without a null check.
     */
    private val nullableSvMcoCoordinatesAdapter: JsonAdapter<SvMcoCoordinates?> =
        moshi.adapter(
            SvMcoCoordinates::class.java,
            emptySet(),
            "coordinates",
        )

    /**
     * The nested address is resolved through Moshi, so whichever adapter Moshi supplies for
     * SvMcoStoreAddress parses and writes it.
     */
    private val svMcoStoreAddressAdapter: JsonAdapter<SvMcoStoreAddress> =
        moshi.adapter(
            SvMcoStoreAddress::class.java,
            emptySet(),
            "address",
        )

    override fun fromJson(reader: JsonReader): SvMcoStore {
        var storeId: String? = null
        var beaconUUID: String? = null
        var name: String? = null
        var coordinates: SvMcoCoordinates? = null
        var address: SvMcoStoreAddress? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    storeId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "storeId", "storeId",
                                reader,
                            )
                1 ->
                    beaconUUID =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "beaconUUID", "beaconUUID",
                                reader,
                            )
                2 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "name", "name",
                                reader,
                            )
                // Unlike the other keys, a null value here is accepted and leaves the store
                // without coordinates.
                3 -> coordinates = nullableSvMcoCoordinatesAdapter.fromJson(reader)
                // A null address fails immediately, while errors inside the nested object come
                // from the address adapter.
                4 ->
                    address =
                        svMcoStoreAddressAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "address", "address",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only coordinates escapes the missing-property check; for example, an object with
        // storeId, beaconUUID and name but no address fails naming address.
        return SvMcoStore(
            storeId = storeId ?: throw missingProperty("storeId", "storeId", reader),
            beaconUUID = beaconUUID ?: throw missingProperty("beaconUUID", "beaconUUID", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            coordinates = coordinates,
            address = address ?: throw missingProperty("address", "address", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvMcoStore?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("beaconUUID")
        stringAdapter.toJson(writer, value_.beaconUUID)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("coordinates")
        // Null coordinates are passed on to the coordinates adapter, so how they appear in the
        // output depends on that adapter and on the writer's null setting.
        nullableSvMcoCoordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("address")
        svMcoStoreAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvMcoStore)"
}
