package unnamed

import au.com.jalreto.data.models.config.SvConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ConfigSyncScope(
        private val configLocalDataSource: ConfigLoader,
        private val syviRiaApi: SyviRiaApi,
        private val syviRiaShortTimeoutApi: ConfigApi
) : BaseRepository(), CoroutineScope {

    /**
     * Load config from the local data source.
     */
    fun loadConfig(): SvConfig {
        // Returns the local config as loaded, with no network call.
        val localConfig = configLocalDataSource.loadConfig(false)

        return localConfig
    }

    /**
     * Each access builds a new Job, so coroutines launched here share no parent and cannot be
     * cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

}
