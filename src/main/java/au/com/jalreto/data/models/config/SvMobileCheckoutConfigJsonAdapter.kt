/*
 * Turns a JSON object into an SvMobileCheckoutConfig and back again, using Moshi. When reading,
 * each known key is matched by its position in a fixed list of names and decoded by one of two
 * shared child adapters. Each key read clears one bit in a mask. At the end the mask decides
 * whether the primary constructor can be called or whether a cached reflective constructor must
 * fill in the missing parameters from their declared defaults. Writing always emits all ten keys
 * in the same fixed order.
 */
package au.com.jalreto.data.models.config

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class SvMobileCheckoutConfigJsonAdapter(
  moshi: Moshi
) : JsonFieldAdapter<SvMobileCheckoutConfig>() {
  /**
   * The position of each name here is the branch number in fromJson's when and also the bit it
   * clears (position n clears bit 1 shl n). Note that the key "manufacturer" fills the property
   * manufacturerId.
   */
  private val options: Options = Options.of(
      "manufacturer", 
      "selfieMaxWidth", 
      "selfieMaxHeight", 
      "selfieMaxBytes", 
      "scanThrottle", 
      "scanThrottleDuplicate", 
      "scanTimeout", 
      "toastDuration", 
      "crossSellDuration", 
      "returnUrl")

  /**
   * One Int adapter is shared by all nine numeric fields.
   */
  private val intAdapter: JsonFieldAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "manufacturerId")

  private val stringAdapter: JsonFieldAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "returnUrl")

  /**
   * Volatile so a constructor stored by one thread is seen by others; if two threads race, the
   * lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<SvMobileCheckoutConfig>? = null

  override fun fromJson(reader: JsonReader): SvMobileCheckoutConfig {
    // The zeros are placeholders only: when a key is absent its bit stays set, and the constructor
    // replaces the placeholder with the default.
    var manufacturerId: Int? = 0
    var selfieMaxWidth: Int? = 0
    var selfieMaxHeight: Int? = 0
    var selfieMaxBytes: Int? = 0
    var scanThrottle: Int? = 0
    var scanThrottleDuplicate: Int? = 0
    var scanTimeout: Int? = 0
    var toastDuration: Int? = 0
    var crossSellDuration: Int? = 0
    var returnUrl: String? = null
    // Starts with every bit set; a bit still set after the loop marks a parameter the JSON never
    // supplied.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; an explicit JSON null
      // throws instead of falling back to the default.
      when (reader.selectName(options)) {
        0 -> {
          manufacturerId = intAdapter.fromJson(reader)
          if (manufacturerId == null) {
            throw JsonAdapterUtil.unexpectedNull("manufacturerId", "manufacturer", reader)
          }
          // 1.inv() has every bit set except bit 0, so the and clears only this field's bit.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          selfieMaxWidth = intAdapter.fromJson(reader)
          if (selfieMaxWidth == null) {
            throw JsonAdapterUtil.unexpectedNull("selfieMaxWidth", "selfieMaxWidth", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          selfieMaxHeight = intAdapter.fromJson(reader)
          if (selfieMaxHeight == null) {
            throw JsonAdapterUtil.unexpectedNull("selfieMaxHeight", "selfieMaxHeight", reader)
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          selfieMaxBytes = intAdapter.fromJson(reader)
          if (selfieMaxBytes == null) {
            throw JsonAdapterUtil.unexpectedNull("selfieMaxBytes", "selfieMaxBytes", reader)
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          scanThrottle = intAdapter.fromJson(reader)
          if (scanThrottle == null) {
            throw JsonAdapterUtil.unexpectedNull("scanThrottle", "scanThrottle", reader)
          }
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          scanThrottleDuplicate = intAdapter.fromJson(reader)
          if (scanThrottleDuplicate == null) {
            throw JsonAdapterUtil.unexpectedNull("scanThrottleDuplicate", "scanThrottleDuplicate", reader)
          }
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          scanTimeout = intAdapter.fromJson(reader)
          if (scanTimeout == null) {
            throw JsonAdapterUtil.unexpectedNull("scanTimeout", "scanTimeout", reader)
          }
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          toastDuration = intAdapter.fromJson(reader)
          if (toastDuration == null) {
            throw JsonAdapterUtil.unexpectedNull("toastDuration", "toastDuration", reader)
          }
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          crossSellDuration = intAdapter.fromJson(reader)
          if (crossSellDuration == null) {
            throw JsonAdapterUtil.unexpectedNull("crossSellDuration", "crossSellDuration", reader)
          }
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          returnUrl = stringAdapter.fromJson(reader)
          if (returnUrl == null) {
            throw JsonAdapterUtil.unexpectedNull("returnUrl", "returnUrl", reader)
          }
          mask0 = mask0 and 512.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed to keep the reader in step with the
          // object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffffc00 is the starting mask with its low ten bits cleared, meaning all ten keys were
    // read. For example, reading only "manufacturer" and "returnUrl" leaves 0xfffffdfe, which
    // fails this test.
    if (mask0 == 0xfffffc00.toInt()) {
      // Every field was read, so the primary constructor can be called directly
      return SvMobileCheckoutConfig(
          manufacturerId = manufacturerId!!,
          selfieMaxWidth = selfieMaxWidth!!,
          selfieMaxHeight = selfieMaxHeight!!,
          selfieMaxBytes = selfieMaxBytes!!,
          scanThrottle = scanThrottle!!,
          scanThrottleDuplicate = scanThrottleDuplicate!!,
          scanTimeout = scanTimeout!!,
          toastDuration = toastDuration!!,
          crossSellDuration = crossSellDuration!!,
          returnUrl = returnUrl!!
      )
    }

    // Reflectively invoke the synthetic defaults constructor, cache it on first use
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameter list is the ten properties, then an Int mask and a marker type, matching the
      // defaults constructor's signature.
      localConstructor = SvMobileCheckoutConfig::class.java.getDeclaredConstructor(
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          String::class.java,
          Integer.TYPE,
          JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
    }
    // The mask is passed as read, so each set bit makes that parameter use its default. The
    // trailing null fills the marker slot.
    return localConstructor.newInstance(
        manufacturerId,
        selfieMaxWidth,
        selfieMaxHeight,
        selfieMaxBytes,
        scanThrottle,
        scanThrottleDuplicate,
        scanTimeout,
        toastDuration,
        crossSellDuration,
        returnUrl,
        mask0,
        null
    )
  }

  /**
   * Keys come out in declaration order, whatever order they were read in, and absent values never
   * occur because every property is written.
   */
  override fun toJson(writer: JsonWriter, value_: SvMobileCheckoutConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The property manufacturerId is written under the key "manufacturer", so fromJson reads back
    // exactly what is written here.
    writer.name("manufacturer")
    intAdapter.toJson(writer, value_.manufacturerId)

    writer.name("selfieMaxWidth")
    intAdapter.toJson(writer, value_.selfieMaxWidth)

    writer.name("selfieMaxHeight")
    intAdapter.toJson(writer, value_.selfieMaxHeight)

    writer.name("selfieMaxBytes")
    intAdapter.toJson(writer, value_.selfieMaxBytes)

    writer.name("scanThrottle")
    intAdapter.toJson(writer, value_.scanThrottle)

    writer.name("scanThrottleDuplicate")
    intAdapter.toJson(writer, value_.scanThrottleDuplicate)

    writer.name("scanTimeout")
    intAdapter.toJson(writer, value_.scanTimeout)

    writer.name("toastDuration")
    intAdapter.toJson(writer, value_.toastDuration)

    writer.name("crossSellDuration")
    intAdapter.toJson(writer, value_.crossSellDuration)

    writer.name("returnUrl")
    stringAdapter.toJson(writer, value_.returnUrl)

    writer.endObject()
  }

  /**
   * 44 is only the starting capacity of the builder, not a limit on the text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SvMobileCheckoutConfig").append(')') }
}
