/*
 * Reads and writes SvStoredPaymentMethod as a JSON object. fromJson visits each key, maps it
 * through options to a branch that decodes the value and clears that key's bit in mask0, and skips
 * unknown keys. Strings may be null, but the list and the boolean must not be an explicit null.
 * After the object ends, fully cleared bits lead to the public constructor. Otherwise a cached
 * reflective constructor receives the mask so that each absent field takes its declared default.
 * toJson writes every field back under the same names.
 */
package au.com.jalreto.data.models.paymentmethods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SvStoredPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<SvStoredPaymentMethod>() {
    /**
     * Reflective constructor for partial input, resolved on first need and reused. Volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SvStoredPaymentMethod>? = null

    /**
     * The index selectName returns for each name here is also that field's bit in mask0, so order
     * matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "brand",
        "expiryMonth",
        "expiryYear",
        "holderName",
        "id",
        "lastFour",
        "shopperEmail",
        "supportedShopperInteractions",
        "preferred",
    )

    /**
     * A single nullable String adapter is shared by all nine string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "supportedShopperInteractions",
    )

    /**
     * May return null for a JSON null; the branch for preferred rejects that.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "preferred")

    override fun fromJson(reader: JsonReader): SvStoredPaymentMethod {
        var type: String? = null
        var name: String? = null
        var brand: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var holderName: String? = null
        var id: String? = null
        var lastFour: String? = null
        var shopperEmail: String? = null
        // This stays null only while bit 9 is still set, and in that case the constructor
        // substitutes emptyList.
        var supportedShopperInteractions: List<String>? = null
        // Starts as false rather than null so that, on the reflective path, the value can always
        // unbox into the primitive boolean parameter, even when the key is absent.
        var preferred: Boolean? = false
        // All bits set at first; bit i is cleared when the key at options index i is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Each branch clears the bit of its own index: 0xFFFFFFFE is every bit except
                    // bit 0, 0xFFFFFFFD every bit except bit 1, and so on up to bit 10.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    expiryMonth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    expiryYear = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    holderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    lastFour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    shopperEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                // An explicit null for this list fails with a data exception, unlike the string
                // fields. A missing key instead falls back to emptyList.
                9 -> {
                    supportedShopperInteractions =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "supportedShopperInteractions",
                                "supportedShopperInteractions",
                                reader,
                            )

                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    // An explicit null for preferred also fails, while an absent key keeps the
                    // default false.
                    preferred = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preferred", "preferred", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF800 has bits 0 to 10 cleared, meaning all eleven keys were seen. The cast and the
        // !! below hold because bits 9 and 10 are cleared only after a non-null value is assigned.
        if (mask0 == 0xFFFFF800.toInt()) {
            return SvStoredPaymentMethod(
                type = type,
                name = name,
                brand = brand,
                expiryMonth = expiryMonth,
                expiryYear = expiryYear,
                holderName = holderName,
                id = id,
                lastFour = lastFour,
                shopperEmail = shopperEmail,
                supportedShopperInteractions = supportedShopperInteractions as List<String>,
                preferred = preferred!!,
            )
        } else {
            // Example: input with only id and preferred leaves mask0 at 0xFFFFFBBF. This
            // constructor then uses null for the other strings and emptyList for the list. Its
            // parameters are the eleven fields, then the int mask, then the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SvStoredPaymentMethod> = this.constructorRef ?:
                    SvStoredPaymentMethod::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null is the marker argument. preferred is unboxed into the primitive
            // parameter.
            return localConstructor.newInstance(
                type,
                name,
                brand,
                expiryMonth,
                expiryYear,
                holderName,
                id,
                lastFour,
                shopperEmail,
                supportedShopperInteractions,
                preferred,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all eleven keys in declaration order. Only the strings can be null here; the list and
     * the boolean always hold values on an instance.
     */
    override fun toJson(writer: JsonWriter, value_: SvStoredPaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)

        writer.name("expiryMonth")
        nullableStringAdapter.toJson(writer, value_.expiryMonth)

        writer.name("expiryYear")
        nullableStringAdapter.toJson(writer, value_.expiryYear)

        writer.name("holderName")
        nullableStringAdapter.toJson(writer, value_.holderName)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("lastFour")
        nullableStringAdapter.toJson(writer, value_.lastFour)

        writer.name("shopperEmail")
        nullableStringAdapter.toJson(writer, value_.shopperEmail)

        writer.name("supportedShopperInteractions")
        listOfStringAdapter.toJson(writer, value_.supportedShopperInteractions)

        writer.name("preferred")
        booleanAdapter.toJson(writer, value_.preferred)

        writer.endObject()
    }

    /**
     * 43 is the exact length of the built text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SvStoredPaymentMethod").append(')')
    }
}
