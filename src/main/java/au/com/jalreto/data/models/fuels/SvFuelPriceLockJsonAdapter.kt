/*
 * Converts SvFuelPriceLock to and from a JSON object with the keys price, litres, endDate,
 * termsConditions and fuelType. Reading builds the object with the plain constructor when litres
 * and termsConditions are both present. When either is absent, it uses a reflected defaults
 * constructor and a bit mask that marks which values to default. Writing emits all five keys in a
 * fixed order. The reflected constructor is looked up on first need and cached across calls.
 */
package au.com.jalreto.data.models.fuels

import java.lang.reflect.Constructor
import java.util.Date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvFuelPriceLockJsonAdapter(moshi: Moshi) : JsonAdapter<SvFuelPriceLock>() {
    /**
     * The order of these names sets the indices 0 to 4 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "litres", "endDate", "termsConditions", "fuelType")
    /**
     * This one Int adapter decodes and encodes both price and litres.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "endDate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "termsConditions")
    private val svFuelTypeAdapter: JsonAdapter<SvFuelType> = moshi.adapter(SvFuelType::class.java, emptySet(), "fuelType")

    /**
     * Concurrent first calls may each reflect the constructor, but they store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<SvFuelPriceLock>? = null

    override fun fromJson(reader: JsonReader): SvFuelPriceLock {
        var price: Int? = null
        var litres: Int = 0
        var endDate: Date? = null
        var termsConditions: String? = null
        var fuelType: SvFuelType? = null
        // All bits start set; clearing 4 marks litres as read and clearing 16 marks
        // termsConditions as read, so reading both gives -1 and not 4, and not 16, which is -21.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are consumed with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once instead of counting as a missing key.
                0 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                1 -> { litres = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("litres", "litres", reader); mask0 = mask0 and 4.inv() }
                2 -> endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                3 -> { termsConditions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsConditions", "termsConditions", reader); mask0 = mask0 and 16.inv() }
                4 -> fuelType = svFuelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelType", "fuelType", reader)
            }
        }
        reader.endObject()
        // All properties with defaults were read, so the plain constructor can be used
        return if (mask0 == -21) {
            // termsConditions is non-null here because bit 16 is cleared only after a non-null
            // read.
            SvFuelPriceLock(
                price = price ?: throw Util.missingProperty("price", "price", reader),
                litres = litres,
                endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
                termsConditions = termsConditions as String,
                fuelType = fuelType ?: throw Util.missingProperty("fuelType", "fuelType", reader)
            )
        } else {
            // The synthetic constructor fills in defaults for the bits still set in the mask
            val ctor = constructorRef
                ?: SvFuelPriceLock::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Date::class.java, String::class.java, SvFuelType::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: JSON with only litres leaves mask0 at -17, so termsConditions takes its
            // default. price, endDate and fuelType still throw when they are missing.
            ctor.newInstance(0, price ?: throw Util.missingProperty("price", "price", reader), litres,
                endDate ?: throw Util.missingProperty("endDate", "endDate", reader), termsConditions,
                fuelType ?: throw Util.missingProperty("fuelType", "fuelType", reader), mask0, null)
        }
    }

    /**
     * A null value throws, so callers needing null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SvFuelPriceLock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("litres")
        intAdapter.toJson(writer, value_.litres)
        writer.name("endDate")
        dateAdapter.toJson(writer, value_.endDate)
        writer.name("termsConditions")
        stringAdapter.toJson(writer, value_.termsConditions)
        writer.name("fuelType")
        svFuelTypeAdapter.toJson(writer, value_.fuelType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvFuelPriceLock)"
}
