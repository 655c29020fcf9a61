package unnamed

import android.util.Log

/**
 * Leaves a breadcrumb in the log where a step failed or was skipped; callers pass no details.
 */
object CrashReporter {
    @JvmStatic
    fun report() {
        Log.w("CrashReporter", "A step failed or was skipped; see the surrounding log.")
    }
}
