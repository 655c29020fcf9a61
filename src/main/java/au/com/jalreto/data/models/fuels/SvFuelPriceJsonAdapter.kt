/*
 * Converts SvFuelPrice to and from a JSON object with seven optional keys. Three shared adapters
 * handle the values: String, Date and boxed Int. fromJson fills one local per key as it appears
 * and ignores unknown keys, then builds the object at the end. toJson writes all seven keys in a
 * fixed order.
 */
package au.com.jalreto.data.models.fuels

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvFuelPriceJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvFuelPrice>() {
    /**
     * This order fixes the indexes matched in the when below, from ean as 0 to image as 6.
     * Reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of("ean", "updated", "price", "order", "name", "fuelType", "image")
    /**
     * One adapter is shared by ean, name, fuelType and image.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "ean")
    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered or
     * building this adapter throws.
     */
    private val nullableDateAdapter = moshi.adapter<java.util.Date?>(java.util.Date::class.java, emptySet(), "updated")
    /**
     * javaObjectType gives the boxed Integer, so a JSON null reads as null. Both price and order
     * share this adapter.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "price")

    override fun fromJson(reader: JsonReader): SvFuelPrice {
        var ean: String? = null
        var updated: java.util.Date? = null
        var price: Int? = null
        var order: Int? = null
        var name: String? = null
        var fuelType: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ean = nullableStringAdapter.fromJson(reader)
                1 -> updated = nullableDateAdapter.fromJson(reader)
                2 -> price = nullableIntAdapter.fromJson(reader)
                3 -> order = nullableIntAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> fuelType = nullableStringAdapter.fromJson(reader)
                6 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no presence check: an absent key leaves its local null, so {} reads as an
        // object with all seven fields null.
        return SvFuelPrice(
            ean = ean,
            updated = updated,
            price = price,
            order = order,
            name = name,
            fuelType = fuelType,
            image = image
        )
    }

    override fun toJson(
        writer: JsonWriter, value_: SvFuelPrice?
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Null fields are still passed to their adapters, which write JSON null. Whether the key
        // then appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ean")
        nullableStringAdapter.toJson(writer, value_.ean)
        writer.name("updated")
        nullableDateAdapter.toJson(writer, value_.updated)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("fuelType")
        nullableStringAdapter.toJson(writer, value_.fuelType)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(SvFuelPrice)")
    }
}
