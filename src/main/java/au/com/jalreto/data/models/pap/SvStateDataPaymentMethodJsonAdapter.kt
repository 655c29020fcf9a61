/*
 * Reads and writes SvStateDataPaymentMethod as a JSON object with two optional string keys,
 * "storedPaymentMethodId" and "brand". One nullable String adapter is shared by both fields.
 * fromJson fills each local from its matching key, skips unknown keys and never fails on a missing
 * key or a JSON null. toJson writes both names in a fixed order, whatever their values.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SvStateDataPaymentMethodJsonAdapter(moshi: Moshi) :
    JsonFieldAdapter<SvStateDataPaymentMethod>() {
  private val options: JsonOptions = JsonOptions.of("storedPaymentMethodId", "brand")

  /**
   * This single adapter serves both fields because both are nullable strings. The name given here
   * is the first field's name only.
   */
  private val nullableStringAdapter: JsonFieldAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "storedPaymentMethodId")

  public override fun fromJson(reader: JsonReader): SvStateDataPaymentMethod {
    var storedPaymentMethodId: String? = null
    var brand: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is storedPaymentMethodId and index 1 is brand, following the order in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> storedPaymentMethodId = nullableStringAdapter.fromJson(reader)
        1 -> brand = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Absent keys stay null. For example, {"brand":"visa"} yields storedPaymentMethodId = null and
    // brand = "visa".
    return SvStateDataPaymentMethod(
        storedPaymentMethodId = storedPaymentMethodId,
        brand = brand
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SvStateDataPaymentMethod?) {
    // Only the root value has to be non-null. Null fields pass straight to the nullable string
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storedPaymentMethodId")
    nullableStringAdapter.toJson(writer, value_.storedPaymentMethodId)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SvStateDataPaymentMethod").append(')') }
}
