/*
 * Builds per-process names for the session data and settings files. The suffix is computed once,
 * on first use of the companion.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Base64
import com.google.android.gms.common.util.ProcessUtils

abstract class SessionPrefsNames {
    companion object {
        private val persistedNameSuffix: String
        val dataFileName: String get() = "firebase_session_${persistedNameSuffix}_data"
        val settingsFileName: String get() = "firebase_session_${persistedNameSuffix}_settings"

        init {
            // API 33 and later use Process.myProcessName and API 28 and later use
            // Application.getProcessName. Older levels, or a null result, fall back to
            // ProcessUtils and then to an empty name.
            val processName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Process.myProcessName()
                } else {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null)
                        ?: ProcessUtils.getMyProcessName() ?: ""
                }
            // URL_SAFE replaces + and / with - and _, and NO_WRAP leaves out line breaks, so the
            // suffix fits in a file name.
            persistedNameSuffix = Base64.encodeToString(
                processName.encodeToByteArray(),
                Base64.NO_WRAP or Base64.URL_SAFE
            )
        }
    }
}
