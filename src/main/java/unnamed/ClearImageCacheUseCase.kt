/*
 * Clears the HTTP cache when the first argument is a successful remote config. It clears if no
 * clear was ever recorded, or if the config's image-cache flush date is later than the last
 * recorded clear. After clearing, it stores the current time in shared preferences.
 */
package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig
import java.util.Date

class ClearImageCacheUseCase(
    private val svConfigRepo: ConfigSyncScope,
    private val cacheManager: HttpCacheHolder,
) : ArgumentHolder(CoroutineDispatchers.background) {
    override suspend fun callSuspend(args: Array<Any?>): Any? {
        // With no arguments, or a first argument that is not a success result, nothing is cleared.
        if (args.isEmpty()) return Unit
        val result = args[0]
        if (result is SuccessResult<*>) {
            val remoteTimestamp = (result as SuccessResult<RemoteConfig?>).data?.imageCacheFlushed
            val lastFlush = svConfigRepo.configLocalDataSource.sharedPrefs.getLongValue("cache_clear_timestamp").let {
                // A stored value of zero or below counts as never cleared.
                if (it > 0) Date(it) else null
            }
            // Clear when never cleared before, or when the remote flush date is newer than the last clear
            if (lastFlush == null || (remoteTimestamp != null && remoteTimestamp.after(lastFlush))) {
                cacheManager.cache.delete()
                cacheManager.cache = cacheManager.createCache()
                val prefs = svConfigRepo.configLocalDataSource.sharedPrefs
                prefs.putValue(System.currentTimeMillis(), "cache_clear_timestamp")
            }
        }
        return Unit
    }
}
