/*
 * Converts SvOrders to and from a JSON object with sixteen named fields, using a small set of
 * typed adapters that several fields share. fromJson reads each known name into a local variable
 * and records which optional fields were present in a bit mask. If every optional field was
 * present, it calls the SvOrders constructor directly. Otherwise it calls a cached reflective
 * constructor and passes it the mask, so fields that were absent take their declared defaults.
 * grandTotal is the only field whose absence throws. toJson writes the same sixteen names in a
 * fixed order.
 */
package au.com.jalreto.data.models.orders

import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is only used while this object is constructed, to resolve the field adapters
 * below. It is not kept as a property.
 */
public class SvOrdersJsonAdapter(
    moshi: Moshi
) : JsonFieldAdapter<SvOrders>() {
    /**
     * selectName returns a matched name's position in this list, so the order here must agree with
     * the numbered branches in fromJson and with the mask bits. For example, "tax" is index 7, and
     * its branch clears bit 7 with 0xffffff7f.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cartId",
        "grandTotal",
        "orderId",
        "storeName",
        "totalQty",
        "timestamp",
        "charges",
        "tax",
        "netAmount",
        "fuelType",
        "displayFuelImage",
        "pump",
        "qtyOfLitres",
        "pricePerLitre",
        "discounts",
        "paymentMethod",
    )

    /**
     * One String adapter serves cartId, orderId, storeName, timestamp and fuelType, so these five
     * fields read and write strings the same way.
     */
    private val nullableStringAdapter: JsonFieldAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cartId"
    )

    /**
     * This adapter is requested with the primitive double class because grandTotal is non-null.
     * fromJson turns a null result into an error.
     */
    private val doubleAdapter: JsonFieldAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "grandTotal"
    )

    /**
     * The boxed Double type lets a JSON null be read as null. totalQty, charges, tax, netAmount,
     * qtyOfLitres and pricePerLitre all share this adapter.
     */
    private val nullableDoubleAdapter: JsonFieldAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "totalQty"
    )

    private val nullableBooleanAdapter: JsonFieldAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "displayFuelImage"
    )

    private val nullableIntAdapter: JsonFieldAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "pump"
    )

    /**
     * The adapter is built from a parameterized List<SvDiscount> type, so each array element is
     * decoded as a discount.
     */
    private val nullableListOfSvDiscountAdapter: JsonFieldAdapter<List<SvOrders.SvDiscount>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SvOrders.SvDiscount::class.java),
            emptySet(),
            "discounts"
        )

    private val nullableSvPaymentMethodAdapter: JsonFieldAdapter<SvOrders.SvPaymentMethod?> =
        moshi.adapter(
            SvOrders.SvPaymentMethod::class.java,
            emptySet(),
            "paymentMethod"
        )

    @Volatile
    private var constructorRef: Constructor<SvOrders>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(SvOrders)"

    /**
     * Deserializes SvOrders from JSON
     */
    public override fun fromJson(reader: JsonReader): SvOrders {
        // Every local starts as null, so an absent name stays null. The mask, not the null,
        // records whether a name appeared, because a JSON null also produces null.
        var cartId: String? = null
        var grandTotal: Double? = null
        var orderId: String? = null
        var storeName: String? = null
        var totalQty: Double? = null
        var timestamp: String? = null
        var charges: Double? = null
        var tax: Double? = null
        var netAmount: Double? = null
        var fuelType: String? = null
        var displayFuelImage: Boolean? = null
        var pump: Int? = null
        var qtyOfLitres: Double? = null
        var pricePerLitre: Double? = null
        var discounts: List<SvOrders.SvDiscount>? = null
        var paymentMethod: SvOrders.SvPaymentMethod? = null
        // All 32 bits start set, and each optional field that appears clears the bit matching its
        // index. Bit 1 (grandTotal) and bit 15 (paymentMethod) are never cleared.
        var mask0 = -1
        reader.beginObject()
        // Loops until the end of the object. Names may arrive in any order, and a repeated name
        // overwrites the earlier value while its bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name; otherwise the reader would
                    // treat the unknown value as the next name.
                    reader.skipValue()
                }
                0 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // grandTotal has no mask bit. A JSON null fails here straight away, while a
                    // missing grandTotal is caught later, when the object is built.
                    grandTotal = doubleAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("grandTotal",
                "grandTotal", reader)
                }
                2 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    storeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    totalQty = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    charges = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tax = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    netAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    fuelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    displayFuelImage = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    pump = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    qtyOfLitres = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    pricePerLitre = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    discounts = nullableListOfSvDiscountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // paymentMethod leaves the mask unchanged, so whether it is present has no
                    // effect on which constructor path is taken. When it is absent, null is
                    // passed.
                    paymentMethod = nullableSvPaymentMethodAdapter.fromJson(reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffff8002 is the mask once bits 0 and 2 through 14 are all cleared, meaning every
        // optional field appeared. Example: input missing only "tax" leaves bit 7 set, giving
        // 0xffff8082, so the reflective path below runs instead.
        if (mask0 == 0xffff8002.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return SvOrders(
                cartId = cartId,
                grandTotal = grandTotal ?: throw JsonConfig.missingProperty("grandTotal", "grandTotal",
                        reader),
                orderId = orderId,
                storeName = storeName,
                totalQty = totalQty,
                timestamp = timestamp,
                charges = charges,
                tax = tax,
                netAmount = netAmount,
                fuelType = fuelType,
                displayFuelImage = displayFuelImage,
                pump = pump,
                qtyOfLitres = qtyOfLitres,
                pricePerLitre = pricePerLitre,
                discounts = discounts,
                paymentMethod = paymentMethod,
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        var localConstructor: Constructor<SvOrders>? = constructorRef
        // These parameter types must match the defaults constructor exactly. They are the sixteen
        // field types in order, with grandTotal as primitive double, followed by the int mask and
        // the marker type.
        if (localConstructor == null) {
            @Suppress("UNCHECKED_CAST")
            val constructorParams = arrayOf<Class<*>>(
                String::class.java,
                Double::class.javaPrimitiveType!!,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                List::class.java,
                SvOrders.SvPaymentMethod::class.java,
                Int::class.javaPrimitiveType!!,
                JsonConfig.DEFAULT_CONSTRUCTOR_MARKER!!,
            )
            localConstructor = SvOrders::class.java.getDeclaredConstructor(*constructorParams)
            .apply {
                // The constructor is cached only after the lookup succeeds. If
                // getDeclaredConstructor throws, nothing is stored and the next call tries again.
                constructorRef = this
            }
        }

        // The array holds the sixteen field values, then the mask at index 16 and a null marker at
        // index 17. Absent optional fields are passed as null, but their set mask bits tell the
        // constructor to use the declared defaults instead.
        val constructorParams = arrayOfNulls<Any>(18).apply {
            this[0] = cartId
            // grandTotal is still required on this path, so input without it fails with
            // missingProperty before any instance is built.
            this[1] = grandTotal ?: throw JsonConfig.missingProperty("grandTotal", "grandTotal",
                        reader)
            this[2] = orderId
            this[3] = storeName
            this[4] = totalQty
            this[5] = timestamp
            this[6] = charges
            this[7] = tax
            this[8] = netAmount
            this[9] = fuelType
            this[10] = displayFuelImage
            this[11] = pump
            this[12] = qtyOfLitres
            this[13] = pricePerLitre
            this[14] = discounts
            this[15] = paymentMethod
            this[16] = mask0
            this[17] = null
        }
        return localConstructor.newInstance(*constructorParams)
    }

    public override fun toJson(writer: JsonWriter, value_: SvOrders?)
    {
        // Null is rejected here, so this adapter on its own cannot write a null SvOrders.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written here match the options strings exactly, so fromJson can read this
        // output back and reach the matching branches.
        writer.beginObject()
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.name("grandTotal")
        doubleAdapter.toJson(writer, value_.grandTotal)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("storeName")
        nullableStringAdapter.toJson(writer, value_.storeName)
        writer.name("totalQty")
        nullableDoubleAdapter.toJson(writer, value_.totalQty)
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.name("charges")
        nullableDoubleAdapter.toJson(writer, value_.charges)
        writer.name("tax")
        nullableDoubleAdapter.toJson(writer, value_.tax)
        writer.name("netAmount")
        nullableDoubleAdapter.toJson(writer, value_.netAmount)
        writer.name("fuelType")
        nullableStringAdapter.toJson(writer, value_.fuelType)
        writer.name("displayFuelImage")
        nullableBooleanAdapter.toJson(writer, value_.displayFuelImage)
        writer.name("pump")
        nullableIntAdapter.toJson(writer, value_.pump)
        writer.name("qtyOfLitres")
        nullableDoubleAdapter.toJson(writer, value_.qtyOfLitres)
        writer.name("pricePerLitre")
        nullableDoubleAdapter.toJson(writer, value_.pricePerLitre)
        writer.name("discounts")
        nullableListOfSvDiscountAdapter.toJson(writer, value_.discounts)
        writer.name("paymentMethod")
        nullableSvPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }
}
