/*
 * Loads the saved config and sends it on the caller's channel. In background mode it first sends
 * the saved config as loading, then fetches a fresh one over the normal or short-timeout API,
 * saves the derived paths, prefs and JSON file, reloads it and sends that as success. The scope
 * must be an EmitterCoroutine, or each send's cast fails.
 */
package unnamed

import android.content.Context
import au.com.jalreto.data.models.config.SvConfig

class LoadConfigCoroutine(
    private val syncScope: ConfigSyncScope, private val fromBackground: Boolean,
    private val loadMode: LoadMode
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        val repo = syncScope
        val cachedConfig: SvConfig =
            repo.loadConfig()
        // When not in background mode, the saved config is the only result sent.
        if (!fromBackground) {
            (scope as EmitterCoroutine).channel.send(SuccessResult(cachedConfig))
        } else {
            val loading=LoadingResult(cachedConfig)
            (scope as EmitterCoroutine).channel.send(loading)
            var config = when (loadMode) {
                LoadMode.NORMAL -> repo.configApi.fetchConfig()
                LoadMode.SHORT -> repo.shortTimeoutConfigApi.fetchConfig()
            }
            with(repo.configLocalDataSource) {
                sensitivePaths = ConfigMapper.map(config).sensitiveApis
                riskingPaths = ConfigMapper.map(config).riskingApis
                config.fuelPriceLockCap?.let {
                    sharedPrefs.putValue(it.maxCap, "max_fuel_cap")
                    sharedPrefs.putValue(it.minCap, "min_fuel_cap")
                }
                // This is true only if every "Loyalty" feature is enabled, because the reduce
                // keeps the first disabled one: [on, off, on] gives off. With no such feature the
                // result is false.
                val isRewardEnabled = config.features.filter {
                    it.id == "Loyalty"
                }.ifEmpty { null }?.reduce { featureOne, featureTwo ->
                    if (featureOne.enabled) featureTwo
                    else featureOne
                }?.enabled ?: false
                sharedPrefs.putValue(isRewardEnabled, "is_reward_enabled")
                val json = moshi.adapter(SvConfig::class.java).toJson(config)

                // MODE_PRIVATE replaces any earlier file with this JSON. The loader reads the file
                // under the same lock, so it never sees it half written.
                synchronized(repo.configLocalDataSource) {
                    context.openFileOutput("user_configs.json", Context.MODE_PRIVATE).use { fs ->

                        fs.write(json.toByteArray())
                    }
                }
                sharedPrefs.putValue("2.58.0", "config_load_app_version")
            }
            // Reading back through the data source makes the sent config match the file just
            // written.
            config = repo.configLocalDataSource.loadConfig(false)
            (scope as EmitterCoroutine).channel.send(SuccessResult(config))
        }
    }
}
