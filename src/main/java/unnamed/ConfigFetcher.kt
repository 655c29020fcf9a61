package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the app's config in the background for work that needs its settings.
 */
class ConfigFetcher(private val configRepo: ConfigSyncScope) {

    class ConfigLoad(val deferred: Deferred<ResultWrapper<RemoteConfig>>)

    /**
     * Starts the load; the result carries the config, or the error it failed with.
     */
    fun launchWithTimeout(mode: LoadMode?): ConfigLoad = ConfigLoad(
        configRepo.async(Dispatchers.IO) {
            try {
                SuccessResult(configRepo.loadConfig().toRemoteConfig())
            } catch (e: Exception) {
                ErrorResult<RemoteConfig>(null, e)
            }
        }
    )
}
