package unnamed

import android.content.Context
import au.com.jalreto.R
import au.com.jalreto.data.models.config.SvConfig
import com.squareup.moshi.Moshi
import java.io.InputStreamReader

/**
 * Retrieves the config from the latest user-saved version, falling back to the bundled raw resource.
 */
class ConfigLoader(
    val context: Context,
    val sharedPrefs: AppPreferences,
    val moshi: Moshi,
    private val resourceUtils: ResourceUtils,
) {
    // The paths for all sensitive APIs from the SVConfig
    var sensitivePaths = emptyList<String>()
        /**
         * Both path lists stay empty until loadConfig parses a config successfully.
         */

    // The paths for all risking APIs from the SVConfig
    var riskingPaths: List<String> = emptyList()

    // Pay & Go is on when any of its checkouts (MCO, PAP, Grabango) is enabled in the config.
    val isPayAndGoEnabled: Boolean
        get() = loadConfig(false).features.any { it.enabled && it.id in listOf("MCO", "PAP", "Grabango") }

    /**
     * Loads the configuration from the file system. If it fails to load from the file system, it falls back to loading from the raw resources.
     * Parses the config and updates the lists of sensitive and risky paths.
     *
     * @param usePrivate Indicates whether to use private configuration settings.
     * @return The loaded [SvConfig] object.
     */
    fun loadConfig(usePrivate: Boolean): SvConfig {
        val configAdapter = moshi.adapter(SvConfig::class.java)
        // Any exception, such as a missing file on first run, falls back to the bundled resource.
        val jsonText = try {
            synchronized(this) { loadMdnaDescriptorFromFile(usePrivate) }
        } catch (e: Exception) {
            loadMdnaDescriptorFromResources()
        }
        // The adapter's parse errors and the !! on a null result both throw. In that case neither
        // path list is updated.
        val config = configAdapter.fromJson(jsonText.toString())!!.also {
            sensitivePaths = it.sensitiveApis.map { api -> api.path }
            riskingPaths = it.riskingApis.map { api -> api.path }
        }
        return config
    }

    /**
     * The config's JSON text as loadConfig reads it: the saved file, or the bundled resource when
     * there is none.
     */
    fun getConfigJson(): StringBuilder = try {
        loadMdnaDescriptorFromFile(false)
    } catch (e: Exception) {
        loadMdnaDescriptorFromResources()
    }

    /**
     * Loads the MDNA descriptor from the user-saved config file within the app's internal storage.
     * When [usePrivate] is set and the saved config comes from another app version, the descriptor
     * is loaded from the raw resources instead.
     *
     * @param usePrivate A boolean flag to indicate whether a config saved by another app version is ignored.
     * @return A StringBuilder containing the MDNA descriptor.
     * @throws FileNotFoundException if the file is not found at the specified path.
     * @throws IOException if an I/O error occurs reading from the file.
     */
    private fun loadMdnaDescriptorFromFile(usePrivate: Boolean): StringBuilder {
        // With usePrivate, the saved file is read only when version "2.58.0" saved it. Without
        // usePrivate, the version is ignored.
        if (sharedPrefs.getString("config_load_app_version") != "2.58.0" && usePrivate) {
            return loadMdnaDescriptorFromResources()
        }
        val stringBuilder = StringBuilder()
        // Lines are joined without separators. JSON meaning survives because JSON strings cannot
        // hold raw line breaks.
        context.openFileInput(PROTECTED_CONFIG_JSON_PATH).bufferedReader().useLines { lines ->
            lines.forEach { stringBuilder.append(it) }
        }
        return stringBuilder
    }

    /**
     * Loads the MDNA descriptor from the raw JSON resource file.
     *
     * @return A StringBuilder containing the MDNA descriptor.
     */
    private fun loadMdnaDescriptorFromResources(): StringBuilder {
        val inputStream = context.resources.openRawResource(R.raw.sv_mdna)
        val stringBuilder = StringBuilder()
        inputStream.use { stream ->
            InputStreamReader(stream).buffered().useLines { lines ->
                lines.forEach { stringBuilder.append(it) }
            }
        }
        return stringBuilder
    }

    companion object {
        /**
         * This name resolves inside the app's internal files directory, which is where
         * openFileInput reads from.
         */
        private const val PROTECTED_CONFIG_JSON_PATH = "user_configs.json"
    }
}
