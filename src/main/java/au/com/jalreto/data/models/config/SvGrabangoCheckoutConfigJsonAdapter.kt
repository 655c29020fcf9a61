/*
 * Converts SvGrabangoCheckoutConfig to and from a JSON object with Moshi. fromJson clears one mask
 * bit for each known key it reads. If all five keys appeared, it calls the primary constructor;
 * otherwise it uses a cached defaults constructor that fills absent fields from their declared
 * defaults. toJson always writes all five keys.
 */
package au.com.jalreto.data.models.config

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class SvGrabangoCheckoutConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SvGrabangoCheckoutConfig>() {
  /**
   * The defaults constructor is looked up when first needed and then cached; it is volatile so
   * other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<SvGrabangoCheckoutConfig>? = null

  /**
   * The key order here fixes the indexes that selectName returns, and each index matches one mask
   * bit: index 0 is bit 0b00001 and index 4 is bit 0b10000.
   */
  private val options: Options = Options.of(
    "tokenExpirySeconds",
    "tokenMaxRetries",
    "preAuthorisationAmount",
    "toastDuration",
    "returnUrl"
  )

  private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "tokenExpirySeconds")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "returnUrl")

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("SvGrabangoCheckoutConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): SvGrabangoCheckoutConfig {
    // These are placeholders for absent keys. The defaults constructor ignores any argument whose
    // mask bit is still set, so these values never reach the object.
    var tokenExpirySeconds: Int? = 0
    var tokenMaxRetries: Int? = 0
    var preAuthorisationAmount: Int? = 0
    var toastDuration: Int? = 0
    var returnUrl: String? = null
    // A set bit marks a property absent from the JSON, so the constructor uses its default
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped with its value. A repeated known key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any field fails here instead of falling back to the default.
          tokenExpirySeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenExpirySeconds", "tokenExpirySeconds", reader)
          mask = mask and 0b00001.inv()
        }
        1 -> {
          tokenMaxRetries = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenMaxRetries", "tokenMaxRetries", reader)
          mask = mask and 0b00010.inv()
        }
        2 -> {
          preAuthorisationAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preAuthorisationAmount", "preAuthorisationAmount", reader)
          mask = mask and 0b00100.inv()
        }
        3 -> {
          toastDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toastDuration", "toastDuration", reader)
          mask = mask and 0b01000.inv()
        }
        4 -> {
          returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "returnUrl", reader)
          mask = mask and 0b10000.inv()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with its low five bits cleared, so every key was present. For example, JSON
    // holding only tokenMaxRetries leaves the mask at -1 and not 2, which is -3, so the else
    // branch runs.
    return if (mask == -32) {
      SvGrabangoCheckoutConfig(
        tokenExpirySeconds = tokenExpirySeconds!!.toInt(),
        tokenMaxRetries = tokenMaxRetries!!.toInt(),
        preAuthorisationAmount = preAuthorisationAmount!!.toInt(),
        toastDuration = toastDuration!!.toInt(),
        returnUrl = returnUrl as String
      )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val constructorRef = this.constructorRef ?:
        SvGrabangoCheckoutConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the five fields, then the mask, then null for the marker. With mask -3,
      // every field except tokenMaxRetries takes its default.
      constructorRef.newInstance(
        tokenExpirySeconds,
        tokenMaxRetries,
        preAuthorisationAmount,
        toastDuration,
        returnUrl,
        mask,
        null
      )
    }
  }

  /**
   * A null value throws; callers that need null output wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: SvGrabangoCheckoutConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tokenExpirySeconds")
    intAdapter.toJson(writer, value.tokenExpirySeconds)
    writer.name("tokenMaxRetries")
    intAdapter.toJson(writer, value.tokenMaxRetries)
    writer.name("preAuthorisationAmount")
    intAdapter.toJson(writer, value.preAuthorisationAmount)
    writer.name("toastDuration")
    intAdapter.toJson(writer, value.toastDuration)
    writer.name("returnUrl")
    stringAdapter.toJson(writer, value.returnUrl)
    writer.endObject()
  }
}
