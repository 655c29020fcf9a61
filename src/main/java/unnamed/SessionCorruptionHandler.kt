package unnamed

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import com.google.android.gms.common.util.ProcessUtils

/**
 * Called when a [CorruptionError] occurs while reading data from the sessions DataStore. It
 * simply resets to empty preferences and logs a warning.
 */
internal class SessionCorruptionHandler :
    (CorruptionError) -> MutablePreferences {

    companion object {

        @JvmField val instance: SessionCorruptionHandler = SessionCorruptionHandler()
    }

    override fun invoke(cause: CorruptionError): MutablePreferences {

        // API 33 and newer ask Process directly; older versions fall back through two lookups and
        // end at an empty string, so the log never shows null.
        val processName: String =
            if (Build.VERSION.SDK_INT >= 33) {
                Process.myProcessName()
            } else {
                (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null)
                    ?: ProcessUtils.getMyProcessName() ?: ""
            }

        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in $processName.",
            cause,
        )

        // Fresh empty preferences replace the unreadable data, so reads go on instead of failing.
        return MutablePreferences(true)
    }
}
