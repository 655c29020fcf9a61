package unnamed

import kotlin.time.Duration

/**
 * One source of the sessions settings (the app's meta-data or the remote configs). A null value
 * means the source does not set it.
 */
interface SessionConfigSource {
    suspend fun refreshSettings()

    val isSessionsEnabled: Boolean?

    val sessionTimeout: Duration?

    val samplingRate: Double?
}
