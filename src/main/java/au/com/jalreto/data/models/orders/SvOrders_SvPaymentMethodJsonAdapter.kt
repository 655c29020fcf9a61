package au.com.jalreto.data.models.orders

import au.com.jalreto.data.models.orders.SvOrders.SvPaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SvOrders.SvPaymentMethod. Both fields are optional and may be null; an absent one keeps
 * its declared default.
 */
class SvOrders_SvPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<SvPaymentMethod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lastFourDigits", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastFourDigits")

    @Volatile
    private var constructorRef: Constructor<SvPaymentMethod>? = null

    override fun fromJson(reader: JsonReader): SvPaymentMethod {
        var lastFourDigits: String? = null
        var type: String? = null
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
                    lastFourDigits = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0x3.inv()) {
            return SvPaymentMethod(lastFourDigits = lastFourDigits, type = type)
        }
        // Absent fields take their defaults through the synthetic default constructor.
        val localConstructor: Constructor<SvPaymentMethod> = this.constructorRef
            ?: SvPaymentMethod::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(lastFourDigits, type, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SvPaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastFourDigits")
        nullableStringAdapter.toJson(writer, value_.lastFourDigits)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SvOrders.SvPaymentMethod)"
}
