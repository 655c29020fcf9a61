/*
 * Converts a JSON object with integer keys "pump_id" and "value" to and from SvRestrictedPump
 * through Moshi. fromJson reads the keys in any order into nullable locals and builds the object
 * only after the JSON object closes. toJson writes both keys in a fixed order. Both directions use
 * one shared Int adapter.
 */
package au.com.jalreto.data.models.fuels

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvRestrictedPumpJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvRestrictedPump>() {
  /**
   * Each name's index here is the branch number in fromJson: 0 is pump_id and 1 is value.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("pump_id", "value")

  private val intAdapter: JsonFieldAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "pumpId")

  override fun fromJson(reader: JsonReader): SvRestrictedPump {
    // The locals start null, so a key that never appears can be told apart from one that was read.
    var pumpId: Int? = null
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's position in options, or -1 for any other name.
      when (reader.selectName(options)) {
        // A key given as JSON null fails here at once. If a key appears twice, the later value
        // replaces the earlier one.
        0 -> pumpId = intAdapter.fromJson(reader) ?: throw unexpectedNull("pumpId",
            "pump_id", reader)
        1 -> value_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue drops its whole value, nested objects included,
          // so the next name lines up.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"pump_id": 3}, value_ is still null, so missingProperty throws and names the "value"
    // key.
    return SvRestrictedPump(
        pumpId = pumpId ?: throw missingProperty("pumpId", "pump_id", reader),
        value = value_ ?: throw missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SvRestrictedPump?) {
    // A null is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pump_id")
    intAdapter.toJson(writer, value_.pumpId)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SvRestrictedPump)"
}
