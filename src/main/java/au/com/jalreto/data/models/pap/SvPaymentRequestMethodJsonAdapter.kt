/*
 * Converts SvPaymentRequestMethod to and from a JSON object whose "method" and "additional_data"
 * keys are both required and non-null. fromJson matches each key against a fixed options table and
 * hands its value to a nested adapter built once from the Moshi instance at construction. The
 * result is only built after the whole object is read, so missing keys are reported at the end.
 * toJson writes both keys in a fixed order.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SvPaymentRequestMethodJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvPaymentRequestMethod>() {
  /**
   * The order of names here sets the indexes that selectName returns: 0 for "method" and 1 for
   * "additional_data". The when branches below depend on this order.
   */
  private val options: JsonOptions = JsonOptions.of("method", "additional_data")

  private val stringAdapter: JsonFieldAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "method")

  private val svPaymentRequestMethodAdditionalDataAdapter:
      JsonFieldAdapter<SvPaymentRequestMethodAdditionalData> =
      moshi.adapter(SvPaymentRequestMethodAdditionalData::class.java, emptySet(),
      "additional_data")

  public override fun fromJson(reader: JsonReader): SvPaymentRequestMethod {
    var method: String? = null
    var additional_data: SvPaymentRequestMethodAdditionalData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside the options table gives -1, and both its name and value are consumed so that
      // the loop can go on.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here at once. So a null value and an absent key raise
        // different errors.
        0 -> method = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("method", "method", reader)
        1 -> additional_data =
            svPaymentRequestMethodAdditionalDataAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("additional_data", "additional_data", reader)
      }
    }
    reader.endObject()
    // Keys that were never seen leave their locals null and are caught here. For example,
    // {"method":"card"} fails with missingProperty for additional_data. If a key appears twice,
    // the last value wins.
    return SvPaymentRequestMethod(
        method = method ?: throw JsonUtil.missingProperty("method", "method", reader),
        additional_data = additional_data ?: throw JsonUtil.missingProperty("additional_data", "additional_data",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SvPaymentRequestMethod?) {
    // Only a non-null value can be written. Nullable callers must wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("additional_data")
    svPaymentRequestMethodAdditionalDataAdapter.toJson(writer, value_.additional_data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SvPaymentRequestMethod").append(')') }
}
