/*
 * Converts the two-field store service object between JSON and SvStoreService for Moshi. fromJson
 * reads label and weight by their index in options, skips any other key, and builds the object
 * once the JSON object closes. toJson writes both keys back in the same order.
 */
package au.com.jalreto.data.models.fuels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SvStoreServiceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SvStoreService>() {
  /**
   * Positions 0 and 1 are the branch numbers used in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "weight")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(), "label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "weight")

  /**
   * 36 is the length of GeneratedJsonAdapter(SvStoreService): 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SvStoreService").append(')')
    }

  /**
   * A JSON null for either key throws unexpectedNull at once, and a key that never appears throws
   * missingProperty after the loop. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): SvStoreService {
    var label: String? = null
    var weight: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label",
            reader)

        1 -> weight = intAdapter.fromJson(reader) ?: throw unexpectedNull("weight", "weight",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SvStoreService(
        label = label ?: throw missingProperty("label", "label", reader),
        weight = weight ?: throw missingProperty("weight", "weight", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SvStoreService?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
