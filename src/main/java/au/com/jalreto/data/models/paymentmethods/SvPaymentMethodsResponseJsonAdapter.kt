/*
 * Converts SvPaymentMethodsResponse to and from a JSON object. fromJson walks the object's keys
 * and decodes each known list with its element adapter. It records in a bit mask which keys were
 * seen and skips unknown keys. When both keys appear, the public constructor is called; otherwise
 * a reflectively found constructor receives the mask so missing parameters take their declared
 * defaults.
 */
package au.com.jalreto.data.models.paymentmethods

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SvPaymentMethodsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SvPaymentMethodsResponse>() {
    /**
     * Cached constructor for partial input, looked up once and reused. Volatile so a reference
     * stored by one thread is visible to others; a duplicate lookup during a race yields an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SvPaymentMethodsResponse>? = null

    /**
     * selectName returns the index of the matching name in this list, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storedPaymentMethods",
        "paymentMethods",
    )

    private val nullableListOfSvStoredPaymentMethodAdapter: JsonAdapter<List<SvStoredPaymentMethod>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SvStoredPaymentMethod::class.java),
        emptySet(),
        "storedPaymentMethods",
    )

    private val nullableListOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
        emptySet(),
        "paymentMethods",
    )

    override fun fromJson(reader: JsonReader): SvPaymentMethodsResponse {
        var storedPaymentMethods: List<SvStoredPaymentMethod>? = null
        var paymentMethods: List<PaymentMethod>? = null
        // Every bit starts set. Bit 0 is cleared when storedPaymentMethods is read and bit 1 when
        // paymentMethods is read; a bit still set marks a parameter that takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storedPaymentMethods = nullableListOfSvStoredPaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    paymentMethods = nullableListOfPaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both keys were present. Example: input with only paymentMethods
        // leaves mask0 at 0xFFFFFFFD, so the else branch runs and storedPaymentMethods gets its
        // default null.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return SvPaymentMethodsResponse(
                storedPaymentMethods = storedPaymentMethods,
                paymentMethods = paymentMethods
            )
        } else {
            val localConstructor: Constructor<SvPaymentMethodsResponse> = this.constructorRef ?:
                    SvPaymentMethodsResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            return localConstructor.newInstance(
                storedPaymentMethods,
                paymentMethods,
                mask0,
                null,
            )
        }
    }

    /**
     * Both names are always written, and whether a null list appears in the output is left to the
     * writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: SvPaymentMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("storedPaymentMethods")
        nullableListOfSvStoredPaymentMethodAdapter.toJson(writer, value_.storedPaymentMethods)

        writer.name("paymentMethods")
        nullableListOfPaymentMethodAdapter.toJson(writer, value_.paymentMethods)

        writer.endObject()
    }

    /**
     * 46 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SvPaymentMethodsResponse").append(')')
    }
}
