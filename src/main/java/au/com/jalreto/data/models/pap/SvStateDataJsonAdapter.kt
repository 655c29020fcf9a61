/*
 * Reads and writes SvStateData as a JSON object with one optional "paymentMethod" key. fromJson
 * skips every other key and passes the matching value to a nullable SvStateDataPaymentMethod
 * adapter. The field stays null when the key is absent or holds JSON null, so no input key is ever
 * required. toJson always writes the "paymentMethod" name and gives the field, null or not, to the
 * same nested adapter.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SvStateDataJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvStateData>() {
  private val options: JsonOptions = JsonOptions.of("paymentMethod")

  private val nullableSvStateDataPaymentMethodAdapter:
      JsonFieldAdapter<SvStateDataPaymentMethod?> =
      moshi.adapter(SvStateDataPaymentMethod::class.java, emptySet(), "paymentMethod")

  public override fun fromJson(reader: JsonReader): SvStateData {
    var paymentMethod: SvStateDataPaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here, unlike required fields, so JSON null is stored as null. If
        // the key appears twice, the later value replaces the earlier one.
        0 -> paymentMethod = nullableSvStateDataPaymentMethodAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An empty object {} gives SvStateData(paymentMethod = null) without error.
    return SvStateData(
        paymentMethod = paymentMethod
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SvStateData?) {
    // A null root value is refused here, although a null field inside the object is allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethod")
    nullableSvStateDataPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SvStateData").append(')') }
}
