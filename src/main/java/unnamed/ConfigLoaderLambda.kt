/*
 * Builds an InMobileConfig from the bundled asset inmobile.properties: required and optional
 * values are read and cleaned, the server key bytes come from a second asset named by
 * serverKeysMessage, and all of them go to the factory. Any failure along the way surfaces as
 * InvalidConfigException.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.belnevio.InMobileConfig
import com.belnevio.InvalidConfigException
import com.belnevio.InvalidParameterException
import java.util.Properties

class ConfigLoaderLambda(private val context: Context, private val factory: MmeConfigFactory) {
    fun load(): InMobileConfig {
        try {
            val props = Properties()
            context.assets.open("inmobile.properties").use { props.load(it) }
            val keysAssetName = props.getProperty("serverKeysMessage")
            // Only double quotes are stripped here, not whitespace; the result names the asset
            // that is read for the key.
            val serverKeysMessage = keysAssetName?.filter { it != '"' }
            if (serverKeysMessage.isNullOrBlank()) {
                throw InvalidParameterException("serverKeysMessage is null or empty")
            }
            // Missing or blank values throw here, and the outer catch turns that into
            // InvalidConfigException.
            val accountGuid = requireProperty("inmobile.properties", props, "accountGuid")
            val serverKeysUrl = requireProperty("inmobile.properties", props, "registerUrl")
            val logsUrl = requireProperty("inmobile.properties", props, "logUrl")
            val applicationId = readProperty(props, "applicationId")

            val key = context.assets.open(serverKeysMessage).use { it.readBytes() }
            // AUTO UPDATE INTERVAL
            var automaticUpdateInterval: Int? = null
            try {
                val interval = readProperty(props, "automaticUpdateInterval")
                if (interval != null) {
                    // Quotes are already gone, so a value written as "30" gives 30; a non-number
                    // such as 30s is logged and leaves the interval null without failing the load.
                    automaticUpdateInterval = interval.toInt()
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
            } catch (e: Exception) {
                BitmapUtils.logException(e)
            }

            return factory.createConfig(accountGuid,
                    key,
                    applicationId,
                    null,
                    serverKeysUrl,
                    logsUrl,
                    automaticUpdateInterval)
        } catch (e: Exception) {
            throw InvalidConfigException("Failed to load inmobile properties, $e")
        }
    }

    private fun readProperty(props: Properties, propertyName: String): String? {
        val raw = props.getProperty(propertyName) ?: return null
        // Quotes go first, then trimming: a quoted abc with surrounding spaces gives abc, and a
        // value holding only quotes gives null.
        return raw.filterNot { it == '"' }.trim().ifBlank { null }
    }

    private fun requireProperty(fileName: String, props: Properties, propertyName: String): String {
        return readProperty(props, propertyName)
            ?: throw InvalidParameterException("\"$propertyName\" property missing from $fileName")
    }
}
