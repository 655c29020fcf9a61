package au.com.jalreto.data.models.orders

import au.com.jalreto.data.models.orders.SvOrders.SvDiscount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SvOrders.SvDiscount. Both fields are optional and may be null; an absent one keeps
 * its declared default.
 */
class SvOrders_SvDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<SvDiscount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<SvDiscount>? = null

    override fun fromJson(reader: JsonReader): SvDiscount {
        var description: String? = null
        var amount: Double? = null
        // Bit n is cleared once property n has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0x3.inv()) {
            return SvDiscount(description = description, amount = amount)
        }
        // Absent fields take their defaults through the synthetic default constructor.
        val localConstructor: Constructor<SvDiscount> = this.constructorRef
            ?: SvDiscount::class.java.getDeclaredConstructor(
                String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(description, amount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SvDiscount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvOrders.SvDiscount)"
}
