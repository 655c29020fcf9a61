/*
 * Converts SvFuelPriceOffer to and from a JSON object with Moshi, using value adapters fetched
 * once when the adapter is built. fromJson reads keys in any order, skips unknown ones and rejects
 * explicit nulls. It also keeps a bitmask recording whether storeLatitude and storeLongitude were
 * seen. If both were seen it calls the primary constructor; otherwise it calls a Kotlin defaults
 * constructor, found by reflection and cached, and passes it the mask. toJson writes every
 * property back under the same ten keys.
 */
package au.com.jalreto.data.models.fuels

import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader as JsonReaderInput
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonWriter as JsonWriterOutput
import com.squareup.moshi.Moshi

internal class SvFuelPriceOfferJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvFuelPriceOffer>() {

    /**
     * The key order here fixes the indices selectName returns, so the cases in fromJson must
     * follow it; the coordinate keys carry a "store" prefix that the property names lack.
     */
    private val options = JsonOptions.of(
        "storeId",
        "storeName",
        "ean",
        "fuelType",
        "updated",
        "price",
        "time",
        "hash",
        "storeLatitude",
        "storeLongitude",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")
    private val dateAdapter = moshi.adapter<java.util.Date>(Date::class.java, emptySet(), "updated")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "price")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    /**
     * Caches the reflective constructor lookup; it is volatile so a value stored by one thread is
     * seen by others, and two threads racing just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SvFuelPriceOffer>? = null

    override fun fromJson(reader: JsonReaderInput): SvFuelPriceOffer {
        var storeId: String? = null
        var storeName: String? = null
        var ean: String? = null
        var fuelType: String? = null
        var updated: Date? = null
        var price: Int? = null
        var time: String? = null
        var hash: String? = null
        // The coordinates start at 0.0 rather than null so the reflective call still gets a double
        // to unbox when a key is absent; the constructor ignores the value for any parameter whose
        // mask bit is still set.
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        // All bits start set; reading storeLatitude clears bit 8 (0x100) and storeLongitude clears
        // bit 9 (0x200), which are those parameters' positions in the constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key, whose name
            // and value are then skipped.
            when (reader.selectName(options)) {
                // A present key holding JSON null fails at once through unexpectedNull, while an
                // absent required key is only caught after the object ends, by missingProperty.
                0 -> { storeId = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("storeId", "storeId", reader) }
                1 -> { storeName = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("storeName", "storeName", reader) }
                2 -> { ean = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("ean", "ean", reader) }
                3 -> { fuelType = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("fuelType", "fuelType", reader) }
                4 -> { updated = dateAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("updated", "updated", reader) }
                5 -> { price = intAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("price", "price", reader) }
                6 -> { time = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("time", "time", reader) }
                7 -> { hash = stringAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("hash", "hash", reader) }
                8 -> {
                    latitude = doubleAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("latitude", "storeLatitude", reader)
                    mask = mask and (0x100.inv())
                }
                9 -> {
                    longitude = doubleAdapter.fromJson(reader)
                        ?: throw JsonConfig.unexpectedNull("longitude", "storeLongitude", reader)
                    mask = mask and (0x200.inv())
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Both defaulted coordinates were read, so the primary constructor can be used.
        if (mask == -0x301) {
            // Each coordinate read throws on null, so once both bits are clear the !! on latitude
            // and longitude cannot fail.
            return SvFuelPriceOffer(
                storeId = storeId ?: throw JsonConfig.missingProperty("storeId", "storeId", reader),
                storeName = storeName ?: throw JsonConfig.missingProperty("storeName", "storeName", reader),
                ean = ean ?: throw JsonConfig.missingProperty("ean", "ean", reader),
                fuelType = fuelType ?: throw JsonConfig.missingProperty("fuelType", "fuelType", reader),
                updated = updated ?: throw JsonConfig.missingProperty("updated", "updated", reader),
                price = price ?: throw JsonConfig.missingProperty("price", "price", reader),
                time = time ?: throw JsonConfig.missingProperty("time", "time", reader),
                hash = hash ?: throw JsonConfig.missingProperty("hash", "hash", reader),
                latitude = latitude!!,
                longitude = longitude!!,
            )
        }

        // Some defaults are missing: use the synthetic defaults constructor with the mask.
        var ctor = constructorRef
        if (ctor == null) {
            // The lookup covers the eight required parameter types and two doubles, then an Int
            // for the mask and the marker class that Kotlin appends to its defaults constructor.
            ctor = SvFuelPriceOffer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                Double::class.java,
                Double::class.java,
                Int::class.java,
                JsonConfig.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: if only storeLatitude is present, mask becomes -1 and not 0x100 = -257, so bit
        // 9 stays set and the constructor uses the default for longitude instead of the 0.0
        // placeholder; the trailing null fills the marker slot.
        return ctor.newInstance(
            storeId ?: throw JsonConfig.missingProperty("storeId", "storeId", reader),
            storeName ?: throw JsonConfig.missingProperty("storeName", "storeName", reader),
            ean ?: throw JsonConfig.missingProperty("ean", "ean", reader),
            fuelType ?: throw JsonConfig.missingProperty("fuelType", "fuelType", reader),
            updated ?: throw JsonConfig.missingProperty("updated", "updated", reader),
            price ?: throw JsonConfig.missingProperty("price", "price", reader),
            time ?: throw JsonConfig.missingProperty("time", "time", reader),
            hash ?: throw JsonConfig.missingProperty("hash", "hash", reader),
            latitude,
            longitude,
            mask,
            null,
        )
    }

    /**
     * Writes all ten keys each time in a fixed order, using the same storeLatitude and
     * storeLongitude keys that fromJson reads; a null value throws instead of being written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriterOutput, value_: SvFuelPriceOffer?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("storeId"); stringAdapter.toJson(writer, value_.storeId)
        writer.name("storeName"); stringAdapter.toJson(writer, value_.storeName)
        writer.name("ean"); stringAdapter.toJson(writer, value_.ean)
        writer.name("fuelType"); stringAdapter.toJson(writer, value_.fuelType)
        writer.name("updated"); dateAdapter.toJson(writer, value_.updated)
        writer.name("price"); intAdapter.toJson(writer, value_.price)
        writer.name("time"); stringAdapter.toJson(writer, value_.time)
        writer.name("hash"); stringAdapter.toJson(writer, value_.hash)
        writer.name("storeLatitude"); doubleAdapter.toJson(writer, value_.latitude)
        writer.name("storeLongitude"); doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvFuelPriceOffer)"
}
