/*
 * Builds two session-setting sources at construction: a metadata-backed local source and a remote
 * source kept in a preferences DataStore. It refreshes both on demand and reads the sampling rate
 * from the first source that gives a valid value.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext

/**
 * This class combines local override settings and remote settings. Valid local settings take
 * precedence over remote settings.
 */
internal class SessionSettings(
    firebaseApp: AppInstance,
    blockingDispatcher: CoroutineContext,
    backgroundDispatcher: CoroutineContext,
    firebaseInstallationsApi: InstallationsApi,
) {
    private val localOverrideSettings: SessionConfigSource
    private val remoteSettings: SessionConfigSource

    init {
        val appInfo =
            firebaseApp.run {
                checkAlive()
                AppInfoFactory.create(this)
            }

        val localSettings = MetaDataSessionConfig(firebaseApp.applicationContext)
        val configsFetcher = ConfigsFetcher(appInfo, blockingDispatcher)

        remoteSettings =
            FirebaseSessionConfig(
                backgroundDispatcher,
                firebaseInstallationsApi,
                appInfo,
                configsFetcher,
                firebaseApp.applicationContext.settingsStore,
            )

        localOverrideSettings = localSettings
    }

    suspend fun fetchSettings() {
        // Both calls are sequential, so the local refresh finishes before the remote one starts.
        localOverrideSettings.refreshSettings()
        remoteSettings.refreshSettings()
    }

    private companion object {
        /**
         * Extension delegate that binds the store to the settings file name, with a corruption
         * handler built from SettingsCorruptionHandler.
         */
        val Context.settingsStore by
            preferencesDataStore(
                name = SessionPrefsNames.settingsFileName,
                corruptionHandler = ProduceDataFunction { SettingsCorruptionHandler() },
            )
    }

    /**
     * For example, a local value of 1.5 is skipped and a remote value of 0.25 is used. If neither
     * value is in the inclusive range 0..1, the result is 1.0.
     */
    val sampleRate: Double
        get() =
            localOverrideSettings.samplingRate?.toDouble()?.takeIf { it in 0.0..1.0 }
                ?: remoteSettings.samplingRate?.toDouble()?.takeIf { it in 0.0..1.0 }
                ?: 1.0
}
