package unnamed

import au.com.jalreto.data.models.config.SvConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

class ConfigSyncScope(
        val configLocalDataSource: ConfigLoader,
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

    val configApi: SyviRiaApi
        get() = syviRiaApi

    val shortTimeoutConfigApi: ConfigApi
        get() = syviRiaShortTimeoutApi

    /**
     * Sends the cached config, then, when fromBackground is set, the config fetched with the
     * given endpoint.
     */
    fun storeTimeouts(fromBackground: Boolean, mode: LoadMode): ReceiveChannel<Any?> =
        produce { LoadConfigCoroutine(this@ConfigSyncScope, fromBackground, mode).invoke(this) }

    /**
     * Each access builds a new Job, so coroutines launched here share no parent and cannot be
     * cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

}
