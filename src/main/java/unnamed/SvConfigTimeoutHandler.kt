package unnamed

import au.com.jalreto.data.models.config.SvConfig
import au.com.jalreto.domain.models.config.RemoteConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SvConfigTimeoutHandler(private val svConfigRepo: ConfigSyncScope) : ArgumentHolder(CoroutineDispatchers.background), CoroutineScope {

    override suspend fun callSuspend(os: Array<Any?>): Any? {
        return Unit
    }

    override val coroutineContext: CoroutineContext
        get() = kotlinx.coroutines.Job() + CoroutineDispatchers.background

    /**
     * Loads the config with the given endpoint and returns the launched load.
     */
    fun launchWithTimeout(mode: LoadMode = LoadMode.NORMAL): Job = launchWithTimeout(this, true, mode)

    class ConfigLoad(val deferred: Deferred<ResultWrapper<RemoteConfig>>)

    /**
     * The load as the push handler and the pay-at-pump screens read it (no mode is the normal
     * load): its result carries the config, or none when the load failed.
     */
    @JvmName("launchConfigLoad")
    fun launchWithTimeout(timeoutType: LoadMode?): ConfigLoad = ConfigLoad(loadAsync(timeoutType ?: LoadMode.NORMAL))

    /**
     * The app's remote config as a load with [timeoutType] ends: the loaded config, or an error
     * result without one.
     */
    fun loadAsync(timeoutType: LoadMode = LoadMode.NORMAL): Deferred<ResultWrapper<RemoteConfig>> =
        CoroutineLauncher.async(this) {
            when (val result = launchWithTimeout(this@SvConfigTimeoutHandler, true, timeoutType).deferred.await()) {
                is SuccessResult<*> -> SuccessResult(result.data as RemoteConfig?)
                else -> ErrorResult((result as ResultWrapper<*>?)?.data as? RemoteConfig, (result as? ErrorResult<*>)?.exception)
            }
        }

    /**
     * The remote config once loaded; null when the load failed.
     */
    fun observeRemoteConfig(): Flow<RemoteConfig?> = flow { emit(loadAsync().await().data) }

    companion object {
        @JvmStatic
        fun launchWithTimeout(handler: SvConfigTimeoutHandler, flag: Boolean = true, timeoutType: LoadMode = LoadMode.NORMAL): Job {
            // The deferred ends with the last result the config repository sent: the cached config
            // alone, or the fetched one after it, as the app's RemoteConfig its users read.
            return Job(CoroutineLauncher.async(handler) {
                var last: Any? = null
                for (result in handler.svConfigRepo.storeTimeouts(flag, timeoutType)) {
                    last = result
                }
                (last as? SuccessResult<*>)?.let { SuccessResult<Any?>((it.data as SvConfig?)?.toRemoteConfig()) } ?: last
            })
        }
    }
}
