package au.com.jalreto.data.models.fuels

import unnamed.JsonFieldAdapter
import unnamed.JsonReader
import unnamed.JsonReaderOptions
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.SharedHelpers.adapterOf

class SvFuelPriceJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvFuelPrice>() {
    /**
     * The when branches below match on positions in this list, so reordering these names breaks
     * the mapping.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of("ean", "updated", "price", "order", "name", "fuelType", "image")
    /**
     * One string adapter serves ean, name, fuelType and image, and the int adapter serves both
     * price and order.
     */
    private val nullableStringAdapter = adapterOf(moshi, String::class.java, "ean", "adapter(...)")
    private val nullableDateAdapter = adapterOf(moshi, java.util.Date::class.java, "updated", "adapter(...)")
    /**
     * The boxed Integer type lets a JSON null become a null Int instead of failing.
     */
    private val nullableIntAdapter = adapterOf(moshi, Int::class.javaObjectType, "price", "adapter(...)")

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
                    // Unrecognised keys are dropped, so they are lost when a parsed price is
                    // written back out.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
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
        // Only the whole object must be non-null; its null fields are handed to their adapters as
        // they are.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
