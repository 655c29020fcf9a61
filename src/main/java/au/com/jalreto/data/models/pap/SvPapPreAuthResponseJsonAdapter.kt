/*
 * Converts SvPapPreAuthResponse to and from JSON through Moshi String adapters obtained at
 * construction. Reading skips unknown keys and insists on cartId, while threeDS may be absent or
 * null. Writing always emits cartId then threeDS.
 */
package au.com.jalreto.data.models.pap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvPapPreAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SvPapPreAuthResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cartId", "threeDS")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "cartId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "threeDS")

  override fun fromJson(reader: JsonReader): SvPapPreAuthResponse {
    reader.beginObject()
    var cartId: String? = null
    var threeDS: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null cartId throws unexpectedNull here; a missing key is reported as
          // missingProperty once the object ends.
          cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
              "cartId", reader)
        }
        1 -> {
          // An absent key and a null value both leave threeDS null; the constructor has no default
          // parameters, so no presence mask is tracked.
          threeDS = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()

    // If a key appears twice, the later value has already overwritten the earlier one by this
    // point.
    return SvPapPreAuthResponse(
        cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        threeDS = threeDS
    )
  }

  override fun toJson(writer: JsonWriter, value_: SvPapPreAuthResponse?) {
    // Rejects a null value; wrap with nullSafe() to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartId")
    stringAdapter.toJson(writer, value_.cartId)

    writer.name("threeDS")
    nullableStringAdapter.toJson(writer, value_.threeDS)

    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(SvPapPreAuthResponse)") }
}
