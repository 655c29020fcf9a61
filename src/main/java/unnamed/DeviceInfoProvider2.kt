/*
 * Collects device information as JSON and reads Android system properties through the getprop
 * shell command. collect hands a DeviceAttributesBlock that holds this provider to
 * FailureJsonBuilder and wraps the resulting object in a one-element array. getProps runs getprop
 * and turns its output lines into a map, and getProp narrows that to a single key. The companion
 * functions give other code the context, settings reader, ROM detector and the
 * ro.boot.warranty_bit property.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

public class DeviceInfoProvider2(
   appContext: Context,
   osInfoService: RomDetector
) : BaseStatusProvider(ResourceLookup.get(43203), null) {
   public val appContext: Context
   public val osInfoService: RomDetector
   public val shellExecutor: FailureJsonBuilder
   public val jsonHelper: SecureSettingsReader

   init {
      this.appContext = appContext
      this.osInfoService = osInfoService
      this.shellExecutor = FailureJsonBuilder(appContext, false)
      this.jsonHelper = SecureSettingsReader(appContext)
   }

   override suspend fun collect(): JsonArray {
      val deviceAttributes = this.shellExecutor.build(DeviceAttributesBlock(this, null)) as JsonObject
      return JsonArray(listOf(deviceAttributes))
   }

   // Runs "getprop" and parses its "[key]: [value]" lines, optionally limited to the given keys.
   public fun getProps(keys: Set<String>? = null): Map<String, String> {
      // Lazy groups capture the text inside each bracket pair, e.g. "[ro.product.model]: [Pixel]"
      // gives key ro.product.model and value Pixel; a line with "[]" does not match because .+?
      // needs a character.
      val regex = Regex("\\[(.+?)]: \\[(.+?)]")
      val process = Runtime.getRuntime().exec("getprop")
      try {
         return process.getInputStream().use { inStream ->
            ContextUtils.dispatch(89647, inStream, null, PropertyLineParser(21, keys, regex), 1, null) as Map<String, String>
         }
      } finally {
         // The process is destroyed even when reading or parsing throws.
         process.destroy()
      }
   }

   public fun getProp(key: String): String? {
      // Returns null when getprop does not list the key.
      return getProps(setOf(key))[key]
   }

   companion object {
      @JvmField
      public val DEFAULT_OPTIONS: ContextProvider = ContextProvider(28)

      @JvmField
      public val FALLBACK_OPTIONS: ContextProvider = ContextProvider(null, 30)

      @JvmStatic
      public fun appContextOf(provider: DeviceInfoProvider2): Context {
         return provider.appContext
      }

      @JvmStatic
      public fun warrantyBitOf(provider: DeviceInfoProvider2): String? {
         return provider.getProp("ro.boot.warranty_bit")
      }

      @JvmStatic
      public fun jsonHelperOf(provider: DeviceInfoProvider2): SecureSettingsReader {
         return provider.jsonHelper
      }

      @JvmStatic
      public fun osInfoServiceOf(provider: DeviceInfoProvider2): RomDetector {
         return provider.osInfoService
      }
   }
}
