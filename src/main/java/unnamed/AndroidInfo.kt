/*
 * Builds a readable Android version line and reads the device advertising ID.
 * describeAndroidVersion matches the running SDK level against the named constants in
 * Build.VERSION_CODES, and fetchAdvertisingId falls back to a fixed default ID when tracking is
 * limited or the lookup fails.
 */
package unnamed

import android.app.Application
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AndroidInfo {
    fun describeAndroidVersion(): String {
        val builder = StringBuilder()
        builder.append("Android: ")
        builder.append(Build.VERSION.RELEASE)
        // Reflection finds every public field of VERSION_CODES; each one whose value equals
        // SDK_INT adds a suffix. For example, release "13" on SDK 33 gives "Android: 13 - TIRAMISU
        // (SDK 33)".
        val fields = Build.VERSION_CODES::class.java.fields
        for (field in fields) {
            var code: Int
            val name = field.name
            try {
                // Any field that fails getInt is reported and given -1.
                code = field.getInt(Any())
            } catch (e: Exception) {
                CrashReporter.report()
                code = -1
            }
            val version = ' '
            if (code == Build.VERSION.SDK_INT) {
                builder.append(version)
                builder.append("- ")
                builder.append(name)
                builder.append(" (SDK ")
                builder.append(code)
                builder.append(")")
            }
        }
        return builder.toString()
    }

    suspend fun fetchAdvertisingId(application: Application, logErrors: LogErrorsUseCase): String {
        val defaultId = "00000000-0000-0000-0000-000000000000"
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
            // When limited ad tracking is on, or the ID is null, the default is returned instead
            // of the real ID.
            if (!adInfo.isLimitAdTrackingEnabled) adInfo.id ?: defaultId else defaultId
        } catch (e: Exception) {
            defaultId.also { logErrors(e) }
        }
    }
}
