/*
 * Supplies session settings read once from the app manifest meta-data when the object is built.
 * Each property returns null when its key is absent, so callers can fall back to other sources.
 * Keys that are present are read as a Boolean, an Int of seconds or a Double.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Reads Firebase session configuration from the app's [ApplicationInfo.metaData]. */
class MetaDataSessionConfig(context: Context) : SessionConfigSource {
    private val metaData: Bundle

    init {
        val applicationInfo =
          context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
          )
        // Apps with no meta-data block get an empty bundle, so every getter returns null.
        metaData = applicationInfo.metaData ?: Bundle.EMPTY
    }

    /**
     * Values are fixed after init, so a refresh has nothing to reload.
     */
    override suspend fun refreshSettings() { /* Nothing to refresh for meta-data config. */
    }

    override val isSessionsEnabled: Boolean?
        get() =
          if (metaData.containsKey(FIREBASE_SESSIONS_ENABLED))
            /**
             * containsKey only checks presence; a value of another type makes Bundle return its
             * default (false, 0 or 0.0) instead of null.
             */
            metaData.getBoolean(FIREBASE_SESSIONS_ENABLED)
          else null
    override val sessionTimeout: Duration?
        get() =
          if (metaData.containsKey(FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT))
            /**
             * A stored 1800 becomes a 30-minute Duration.
             */
            metaData.getInt(FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT).toDuration(DurationUnit.SECONDS)
          else null
    override val samplingRate: Double?
        get() =
          if (metaData.containsKey(FIREBASE_SESSIONS_SAMPLING_RATE))
            metaData.getDouble(FIREBASE_SESSIONS_SAMPLING_RATE)
          else null

    private companion object {
        const val FIREBASE_SESSIONS_ENABLED = "firebase_sessions_enabled"
        const val FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout"
        const val FIREBASE_SESSIONS_SAMPLING_RATE = "firebase_sessions_sampling_rate"
    }
}
