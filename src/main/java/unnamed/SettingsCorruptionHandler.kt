/*
 * Recovers from a corrupted settings store by logging a warning with the current process name and
 * returning new SettingsPreferences.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import com.google.android.gms.common.util.ProcessUtils

internal object SettingsCorruptionHandler : (CorruptionError) -> SettingsPreferences {
    override fun invoke(ex: CorruptionError): SettingsPreferences {
        Log.w(
            "SessionsSettings",
            "CorruptionException in settings DataStore in " +
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The name comes from Process.myProcessName on API 33+,
                        // Application.getProcessName on API 28 to 32, then ProcessUtils, else an
                        // empty string.
                        Process.myProcessName()
                    } else {
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null)
                            ?: ProcessUtils.getMyProcessName() ?: ""
                    }) + ".",
            ex,
        )
        return SettingsPreferences(true)
    }
}
