/*
 * Converts SvNearByStoreFuel to and from JSON by hand, reusing Moshi adapters for the store list,
 * the strings and the doubles. fromJson walks the object key by key and keeps each value in a
 * local. It also tracks, in a bitmask, which of the four coordinates appeared. That mask then
 * picks between the primary constructor and a Kotlin defaults constructor that is found by
 * reflection once and cached. toJson always writes all eight keys in a fixed order.
 */
package au.com.jalreto.data.models.fuels

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SvNearByStoreFuelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SvNearByStoreFuel>() {
    /**
     * Key order here fixes the indices returned by selectName, so each case number in fromJson
     * must match its position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stores", "fuel", "time",
        "hash", "storesLatitude", "storesLongitude", "usersLatitude", "usersLongitude")

    /**
     * Child adapters are resolved once from the Moshi instance passed in, and the last argument
     * names the property each adapter serves.
     */
    private val listOfSvStoreInfoAdapter: JsonAdapter<List<SvStoreInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SvStoreInfo::class.java), emptySet(), "storeNearBy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fuel")

    /**
     * Looked up with the primitive double type, since the four coordinate properties are non-null
     * Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "storesLatitude")

    /**
     * Filled lazily the first time a coordinate is missing, and volatile so other threads see the
     * cached value. Two threads racing may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SvNearByStoreFuel>? = null

    /**
     * Reads one JSON object. A key seen twice keeps its last value, and a JSON null for any known
     * key throws at once. A missing stores, fuel, time or hash throws only after the whole object
     * has been consumed.
     */
    override fun fromJson(reader: JsonReader): SvNearByStoreFuel {
        // Starts with every bit set. Bits 0x10, 0x20, 0x40 and 0x80 stand for the four coordinates
        // and are cleared as each is read, so a bit still set later means that parameter takes its
        // default.
        var mask = -1
        var storeNearBy: List<SvStoreInfo>?  = null
        var fuel: String? = null
        var time: String? = null
        var hash: String? = null
        // Placeholders: when a coordinate is absent, this 0.0 is still passed to the defaults
        // constructor, which ignores it because its mask bit is set.
        var storesLatitude = 0.0
        var storesLongitude = 0.0
        var usersLatitude = 0.0
        var usersLongitude = 0.0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> storeNearBy = listOfSvStoreInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "storeNearBy",
                    "stores", reader
                )
                1 -> fuel = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "fuel",
                    "fuel", reader
                )
                2 -> time = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "time",
                    "time", reader
                )
                3 -> hash = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hash",
                    "hash", reader
                )
                4 -> {
                    storesLatitude = doubleAdapter.fromJson(reader) ?:
                    throw unexpectedNull("storesLatitude", "storesLatitude", reader)
                    // Clearing 0x10 from -1 gives 0xffffffef. Once all four bits are cleared, mask
                    // equals 0xffffff0f, the value tested after the loop.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                   storesLongitude = doubleAdapter.fromJson(reader) ?:
                    throw unexpectedNull("storesLongitude", "storesLongitude", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    usersLatitude = doubleAdapter.fromJson(reader) ?:
                    throw unexpectedNull("usersLatitude", "usersLatitude", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    usersLongitude = doubleAdapter.fromJson(reader) ?:
                    throw unexpectedNull("usersLongitude", "usersLongitude", reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All four defaulted coordinates were read, so the primary constructor can be used directly
        if (mask == 0xffffff0f.toInt()) {
            return SvNearByStoreFuel(
                storeNearBy = storeNearBy ?: throw missingProperty("storeNearBy",
                    "stores", reader),
                fuel = fuel ?: throw missingProperty("fuel", "fuel", reader)
                ,
                time = time ?: throw missingProperty("time", "time", reader),
                hash = hash ?: throw missingProperty("hash", "hash", reader)
                ,
                storesLatitude = storesLatitude,
                storesLongitude = storesLongitude,
                usersLatitude = usersLatitude,
                usersLongitude = usersLongitude)
        } else {
            // Some coordinates are missing; the synthetic defaults constructor fills them from the mask
            val localConstructor: Constructor<SvNearByStoreFuel>? = constructorRef
            // Parameter types must match the synthetic constructor exactly: the eight properties,
            // an Int mask, then the marker type. getDeclaredConstructor throws if they do not.
            val constructor = localConstructor ?: SvNearByStoreFuel::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java, String::class.java, Double::class.java,
                Double::class.java, Double::class.java, Double::class.java, Int::class.javaPrimitiveType as Class<*>, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
            // Example: if only storesLatitude arrived, mask is 0xffffffef. Bits 0x20, 0x40 and
            // 0x80 are still set, so the other three coordinates get their 0.0 defaults, and the
            // trailing null fills the marker parameter.
            return constructor.newInstance(
                storeNearBy ?: throw missingProperty("storeNearBy",
                    "stores", reader),
                fuel ?: throw missingProperty("fuel", "fuel", reader),
                time ?: throw missingProperty("time", "time", reader),
                hash ?: throw missingProperty("hash", "hash", reader),
                storesLatitude,
                storesLongitude,
                usersLatitude,
                usersLongitude,
                mask,
                null)
        }
    }

    /**
     * Writes every property, including the four coordinates even when they are still 0.0, so the
     * output always carries eight keys. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SvNearByStoreFuel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        listOfSvStoreInfoAdapter.toJson(writer, value_.storeNearBy)
        writer.name("fuel")
        stringAdapter.toJson(writer, value_.fuel)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("storesLatitude")
        doubleAdapter.toJson(writer, value_.storesLatitude)
        writer.name("storesLongitude")
        doubleAdapter.toJson(writer, value_.storesLongitude)
        writer.name("usersLatitude")
        doubleAdapter.toJson(writer, value_.usersLatitude)
        writer.name("usersLongitude")
        doubleAdapter.toJson(writer, value_.usersLongitude)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the built text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SvNearByStoreFuel").append(')') }
}
