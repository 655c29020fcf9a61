/*
 * Serves the system alert from the server, keeping title, message and enabled in the prefs store
 * as a cache. The cache is rewritten when the server alert is disabled or differs, and returned as
 * is when the text matches or the fetch fails.
 */
package unnamed

import au.com.jalreto.data.models.systemalert.SvSystemAlert
import kotlin.coroutines.cancellation.CancellationException

class SystemAlertRepository(
    private val syviRiaApi: SyviRiaApi,
    private val sharedPrefs: SharedPrefsStore
) {

    /**
     * The cache is read before the network call, so any exception other than cancellation returns the cached alert.
     */
    suspend fun fetchSystemAlert(): SvSystemAlert {

        val cacheSystemAlert = SvSystemAlert(
                title = sharedPrefs.getString(key = "system_alert_title"),
                message = sharedPrefs.getString(key = "system_alert_message"),
                enabled = sharedPrefs.getBoolean(key = "system_alert_enabled", defaultValue = false)
        )

        try {
            val serverSystemAlert = syviRiaApi.getSystemAlert()

            // Comparing concatenated title and message means differently split text, such as
            // "ab"+"c" and "a"+"bc", counts as the same alert; enabled is not compared.
            val cachedAlert = cacheSystemAlert.title + cacheSystemAlert.message
            val serverAlert = serverSystemAlert.title + serverSystemAlert.message

            return when {
                // A disabled server alert is always saved and returned, even when its text matches
                // the cache.
                !serverSystemAlert.enabled -> { saveSystemAlert(serverSystemAlert); serverSystemAlert}
                serverAlert == cachedAlert -> cacheSystemAlert
                else -> {saveSystemAlert(serverSystemAlert); serverSystemAlert}
            }

        } catch (e: CancellationException) {
            // Rethrowing cancellation lets the coroutine stop instead of falling back to the
            // cache.
            throw e
        } catch (e:Exception) {
            return cacheSystemAlert
        }

    }

    fun saveSystemAlert(systemAlert: SvSystemAlert) {
        sharedPrefs.putValue(anyValue = systemAlert.title, key = "system_alert_title")
        sharedPrefs.putValue(anyValue = systemAlert.message, key = "system_alert_message")
        sharedPrefs.putValue(anyValue = systemAlert.enabled, key = "system_alert_enabled")
    }
}
