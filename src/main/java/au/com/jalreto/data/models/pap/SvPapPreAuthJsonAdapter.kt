/*
 * Moshi adapter that reads and writes SvPapPreAuth. Each field is read through a delegate adapter
 * obtained once at construction. A bit mask records which defaulted parameters appeared in the
 * JSON. That mask decides whether the object is built with the plain constructor or with a
 * reflectively found constructor that fills in defaults. Writing emits all six keys in a fixed
 * order.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SvPapPreAuthJsonAdapter(moshi: Moshi) : JsonAdapter<SvPapPreAuth>() {
  /**
   * The index of each name here is what selectName returns, so the order must match the 0 to 5
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("storeId", "pump", "amount", "paymentMethod", "cartId", "threeDS")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "storeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pump")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "amount")

  private val svPaymentRequestMethodAdapter: JsonAdapter<SvPaymentRequestMethod> =
      moshi.adapter(SvPaymentRequestMethod::class.java, emptySet(), "paymentMethod")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cartId")

  @Volatile
  private var constructorRef: Constructor<SvPapPreAuth>? = null

  override fun fromJson(reader: JsonReader): SvPapPreAuth {
    reader.beginObject()
    var storeId: String? = null
    var pump: Int? = null
    var amount: Double? = null
    var paymentMethod: SvPaymentRequestMethod? = null
    var cartId: String? = null
    var threeDS: String? = null

    // Starts with every bit set; reading cartId clears bit 4 (0x10) and reading threeDS clears bit
    // 5 (0x20), and any bit still set makes the defaults constructor use that parameter's default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field throws unexpectedNull here, while an absent
          // key is caught only after the loop by missingProperty.
          storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
              "storeId", reader)
        }
        1 -> {
          pump = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pump",
              "pump", reader)
        }
        2 -> {
          amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }
        3 -> {
          paymentMethod = svPaymentRequestMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "paymentMethod", "paymentMethod", reader)
        }
        4 -> {
          cartId = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 even when the value read is null, so a present-but-null cartId counts as
          // supplied; for example, -1 and 0xFFFFFFEF gives 0xFFFFFFEF.
          mask = mask and 0xFFFFFFEF.toInt()
        }
        5 -> {
          threeDS = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xFFFFFFDF.toInt()
        }
      }
    }
    reader.endObject()

    // 0xFFFFFFCF is -1 with bits 4 and 5 cleared, so this branch runs only when both cartId and
    // threeDS keys were seen; with only cartId present the mask is 0xFFFFFFEF and the reflective
    // path supplies threeDS's default.
    return if (mask == 0xFFFFFFCF.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      SvPapPreAuth(
          storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          pump = pump ?: throw Util.missingProperty("pump", "pump", reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
              "paymentMethod", reader),
          cartId = cartId,
          threeDS = threeDS
      )
    } else {
      // Looks up the constructor that Kotlin generates for default arguments: the six parameters,
      // then an Int mask and a marker parameter.
      val localConstructor = constructorRef ?:
          SvPapPreAuth::class.java.getDeclaredConstructor(
              String::class.java, Int::class.java, Double::class.java,
              SvPaymentRequestMethod::class.java, String::class.java, String::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Required fields are checked the same way as in the direct branch, and the mask plus a null
      // marker are passed last.
      localConstructor.newInstance(
          storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
          pump ?: throw Util.missingProperty("pump", "pump", reader),
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod",
              reader), cartId, threeDS, mask, /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null value is rejected, so callers that may hold null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SvPapPreAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)

    writer.name("pump")
    intAdapter.toJson(writer, value_.pump)

    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)

    writer.name("paymentMethod")
    svPaymentRequestMethodAdapter.toJson(writer, value_.paymentMethod)

    writer.name("cartId")
    nullableStringAdapter.toJson(writer, value_.cartId)

    writer.name("threeDS")
    nullableStringAdapter.toJson(writer, value_.threeDS)

    writer.endObject()
  }

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(SvPapPreAuth)") }
}
