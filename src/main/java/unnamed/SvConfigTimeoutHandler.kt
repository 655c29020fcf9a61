package unnamed

import au.com.jalreto.data.models.config.SvConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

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

    companion object {
        @JvmStatic
        fun launchWithTimeout(s: SvConfigTimeoutHandler, flag: Boolean = true, timeoutType: LoadMode = LoadMode.NORMAL): Job {
            // The deferred ends with the last result the config repository sent: the cached config
            // alone, or the fetched one after it, as the app's RemoteConfig its users read.
            return Job(CoroutineLauncher.async(s) {
                var last: Any? = null
                for (result in s.svConfigRepo.storeTimeouts(flag, timeoutType)) {
                    last = result
                }
                (last as? SuccessResult<*>)?.let { SuccessResult<Any?>((it.data as SvConfig?)?.toRemoteConfig()) } ?: last
            })
        }
    }
}
