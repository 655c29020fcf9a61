/*
 * Converts between JSON objects and SvStoreLocation values using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table and decodes its value with one of
 * three shared primitive adapters. It skips unknown keys and records in a bit mask which of the
 * four boolean flags were seen. After the object ends, it calls the primary constructor when every
 * flag was present. Otherwise it uses a cached reflective constructor that takes the mask, so
 * absent flags fall back to the class's own defaults. toJson writes all seven keys under the same
 * JSON names.
 */
package au.com.jalreto.data.models.storelocator

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvStoreLocationJsonAdapter(
    moshi: Moshi,
) : JsonFieldAdapter<SvStoreLocation>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson are keyed by those indices, so inserting a name shifts every later branch.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("storeId", "lat", "lon", "hasFuel", "mco", "grabango", "pap")

    private val stringAdapter: JsonFieldAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "storeId")

    /**
     * One double adapter serves both lat and lon, and the boolean adapter below serves all four
     * flags.
     */
    private val doubleAdapter: JsonFieldAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    private val booleanAdapter: JsonFieldAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasFuel")

    @Volatile
    private var constructorRef: Constructor<SvStoreLocation>? = null

    /**
     * 37 is the exact length: 21 for GeneratedJsonAdapter(, 15 for SvStoreLocation, and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SvStoreLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): SvStoreLocation {
        reader.beginObject()
        var storeId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // On the reflective path, a flag whose mask bit is still set is ignored in favour of the
        // class default, so these initial false values matter only when the key was read.
        var hasFuel: Boolean? = false
        var hasMco: Boolean? = false
        var hasGrabango: Boolean? = false
        var hasPap: Boolean? = false
        // Each bit still set marks a parameter that should take its default value
        var mask0 = (0).inv()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Whole unknown entries are skipped, so extra fields in the payload never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws at once; an absent key is detected only after
                    // endObject.
                    if (storeId == null) throw JsonConfig.unexpectedNull(
                        "storeId",
                        "storeId",
                        reader
                    )
                }
                1 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) throw JsonConfig.unexpectedNull(
                        "latitude",
                        "lat",
                        reader
                    )
                }
                2 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) throw JsonConfig.unexpectedNull(
                        "longitude",
                        "lon",
                        reader
                    )
                }
                3 -> {
                    hasFuel = booleanAdapter.fromJson(reader)
                    if (hasFuel == null) throw JsonConfig.unexpectedNull(
                        "hasFuel",
                        "hasFuel",
                        reader
                    )
                    // Bit 0x8 stands for constructor parameter 3, hasFuel; clearing it makes the
                    // parsed value count. mco, grabango and pap clear 0x10, 0x20 and 0x40 the same
                    // way.
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    hasMco = booleanAdapter.fromJson(reader)
                    if (hasMco == null) throw JsonConfig.unexpectedNull(
                        "hasMco",
                        "mco",
                        reader
                    )
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    hasGrabango = booleanAdapter.fromJson(reader)
                    if (hasGrabango == null) throw JsonConfig.unexpectedNull(
                        "hasGrabango",
                        "grabango",
                        reader
                    )
                    mask0 = mask0 and (0x20).inv()
                }
                6 -> {
                    hasPap = booleanAdapter.fromJson(reader)
                    if (hasPap == null) throw JsonConfig.unexpectedNull(
                        "hasPap",
                        "pap",
                        reader
                    )
                    mask0 = mask0 and (0x40).inv()
                }
            }
        }
        reader.endObject()
        // All defaulted fields were present, so the primary constructor can be used directly
        if (mask0 == (0xffffff87).toInt()) {
            // storeId, lat and lon have no defaults, so both paths require them and raise
            // missingProperty when absent.
            if (storeId == null) throw JsonConfig.missingProperty(
                "storeId",
                "storeId",
                reader
            )
            if (latitude == null) throw JsonConfig.missingProperty(
                "latitude",
                "lat",
                reader
            )
            if (longitude == null) throw JsonConfig.missingProperty(
                "longitude",
                "lon",
                reader
            )
            return SvStoreLocation(
                storeId = storeId,
                latitude = latitude,
                longitude = longitude,
                hasFuel = hasFuel ?: false,
                hasMco = hasMco ?: false,
                hasGrabango = hasGrabango ?: false,
                hasPap = hasPap ?: false
            )
        } else {
            // The parameter list must match the synthetic Kotlin default-argument constructor: the
            // seven properties, an int mask and the marker type; otherwise getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<SvStoreLocation> =
                this.constructorRef ?: SvStoreLocation::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    JsonConfig.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(
                storeId ?: throw JsonConfig.missingProperty(
                    "storeId",
                    "storeId",
                    reader
                ),
                latitude ?: throw JsonConfig.missingProperty(
                    "latitude",
                    "lat",
                    reader
                ),
                longitude ?: throw JsonConfig.missingProperty(
                    "longitude",
                    "lon",
                    reader
                ),
                hasFuel,
                hasMco,
                hasGrabango,
                hasPap,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SvStoreLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, false flags included, so output read back by fromJson takes the
        // primary-constructor path.
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("hasFuel")
        booleanAdapter.toJson(writer, value_.hasFuel)
        writer.name("mco")
        booleanAdapter.toJson(writer, value_.hasMco)
        writer.name("grabango")
        booleanAdapter.toJson(writer, value_.hasGrabango)
        writer.name("pap")
        booleanAdapter.toJson(writer, value_.hasPap)
        writer.endObject()
    }
}
