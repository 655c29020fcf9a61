package au.com.jalreto.data.models.config

import java.lang.reflect.Constructor
import unnamed.ai3
import unnamed.pi4
import unnamed.vl3
import unnamed.wn3
import unnamed.yl3
import unnamed.yv7

class SvGrabangoCheckoutConfigJsonAdapter(
  moshi: pi4
) : ai3<SvGrabangoCheckoutConfig>() {
  @Volatile
  private var constructorRef: Constructor<SvGrabangoCheckoutConfig>? = null

  /**
   * Order matters: each name's index is its branch number in fromJson and the bit it clears in the
   * mask.
   */
  private val options: vl3 = vl3.a(
    "tokenExpirySeconds",
    "tokenMaxRetries",
    "preAuthorisationAmount",
    "toastDuration",
    "returnUrl"
  )

  private val intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "tokenExpirySeconds")

  private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "returnUrl")

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("SvGrabangoCheckoutConfig").append(')')
  }

  override fun fromJson(reader: yl3): SvGrabangoCheckoutConfig {
    // Zero and null are placeholders; a property whose mask bit stays set gets its declared
    // default instead.
    var tokenExpirySeconds: Int? = 0
    var tokenMaxRetries: Int? = 0
    var preAuthorisationAmount: Int? = 0
    var toastDuration: Int? = 0
    var returnUrl: String? = null
    // A set bit marks a property absent from the JSON, so the constructor uses its default
    var mask = -1
    reader.c()
    while (reader.w()) {
      when (reader.B0(options)) {
        -1 -> {
          // Keys not in options land here and leave the mask unchanged.
          reader.D0()
          reader.E0()
        }
        0 -> {
          // A JSON null for any field throws rather than falling back to the default.
          tokenExpirySeconds = intAdapter.fromJson(reader) ?: throw yv7.m("tokenExpirySeconds", "tokenExpirySeconds", reader)
          mask = mask and 0b00001.inv()
        }
        1 -> {
          tokenMaxRetries = intAdapter.fromJson(reader) ?: throw yv7.m("tokenMaxRetries", "tokenMaxRetries", reader)
          mask = mask and 0b00010.inv()
        }
        2 -> {
          preAuthorisationAmount = intAdapter.fromJson(reader) ?: throw yv7.m("preAuthorisationAmount", "preAuthorisationAmount", reader)
          mask = mask and 0b00100.inv()
        }
        3 -> {
          toastDuration = intAdapter.fromJson(reader) ?: throw yv7.m("toastDuration", "toastDuration", reader)
          mask = mask and 0b01000.inv()
        }
        4 -> {
          returnUrl = stringAdapter.fromJson(reader) ?: throw yv7.m("returnUrl", "returnUrl", reader)
          mask = mask and 0b10000.inv()
        }
      }
    }
    reader.h()
    // -32 is -1 with its low five bits cleared: every key was present, so the plain constructor is
    // enough.
    return if (mask == -32) {
      SvGrabangoCheckoutConfig(
        tokenExpirySeconds = tokenExpirySeconds!!.toInt(),
        tokenMaxRetries = tokenMaxRetries!!.toInt(),
        preAuthorisationAmount = preAuthorisationAmount!!.toInt(),
        toastDuration = toastDuration!!.toInt(),
        returnUrl = returnUrl as String
      )
    } else {
      // Otherwise the constructor taking the values, the mask and a trailing extra parameter
      // applies defaults for set bits. With only tokenMaxRetries present, the mask is -3 and the
      // rest become 270, 10, 0 and the URL.
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val constructorRef = this.constructorRef ?:
        SvGrabangoCheckoutConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          yv7.c).also { this.constructorRef = it }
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
   * All five keys are always written, defaults included.
   */
  override fun toJson(writer: wn3, value: SvGrabangoCheckoutConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.c()
    writer.A("tokenExpirySeconds")
    intAdapter.toJson(writer, value.tokenExpirySeconds)
    writer.A("tokenMaxRetries")
    intAdapter.toJson(writer, value.tokenMaxRetries)
    writer.A("preAuthorisationAmount")
    intAdapter.toJson(writer, value.preAuthorisationAmount)
    writer.A("toastDuration")
    intAdapter.toJson(writer, value.toastDuration)
    writer.A("returnUrl")
    stringAdapter.toJson(writer, value.returnUrl)
    writer.s()
  }
}
