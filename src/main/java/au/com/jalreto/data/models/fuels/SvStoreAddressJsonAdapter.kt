/*
 * Reads and writes SvStoreAddress as a JSON object with five string keys through Moshi. fromJson
 * scans the object once and matches each key by index into a nullable local. Unknown keys are
 * skipped. Once the object closes, it builds the address only if all five keys were set. toJson
 * writes the five keys in a fixed order. Both directions share one String adapter.
 */
package au.com.jalreto.data.models.fuels

import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvStoreAddressJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvStoreAddress>() {
  /**
   * The order here sets the branch numbers in fromJson, so reordering this list without the when
   * branches would put values into the wrong fields.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("address1", "address2", "suburb",
      "state", "postcode")

  private val stringAdapter: JsonFieldAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "address1")

  override fun fromJson(reader: JsonReader): SvStoreAddress {
    var address1: String? = null
    var address2: String? = null
    var suburb: String? = null
    var state: String? = null
    var postcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key whose value is JSON null throws here. A key that is absent is reported only later,
        // when the constructor arguments are checked.
        0 -> address1 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address1",
            "address1", reader)
        1 -> address2 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address2",
            "address2", reader)
        2 -> suburb = stringAdapter.fromJson(reader) ?: throw unexpectedNull("suburb",
            "suburb", reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state",
            "state", reader)
        4 -> postcode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postcode",
            "postcode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also passes over nested arrays and objects, so extra keys of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order. For input with only "address1", the error names
    // "address2", the first one unset.
    return SvStoreAddress(
        address1 = address1 ?: throw missingProperty("address1", "address1", reader),
        address2 = address2 ?: throw missingProperty("address2", "address2", reader),
        suburb = suburb ?: throw missingProperty("suburb", "suburb", reader),
        state = state ?: throw missingProperty("state", "state", reader),
        postcode = postcode ?: throw missingProperty("postcode", "postcode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SvStoreAddress?) {
    // Nulls are rejected, not emitted as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("suburb")
    stringAdapter.toJson(writer, value_.suburb)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("postcode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SvStoreAddress)"
}
