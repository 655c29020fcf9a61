package unnamed

import au.com.jalreto.data.models.config.SvConfig
import au.com.jalreto.domain.models.config.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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

    /**
     * Where the config is kept: its JSON and the Moshi that reads it.
     */
    val configStore: ConfigLoader
        get() = configLocalDataSource

    /**
     * The config as kept now, as the app's RemoteConfig.
     */
    fun observeConfig(): Flow<RemoteConfig> = flow { emit(loadConfig().toRemoteConfig()) }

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
