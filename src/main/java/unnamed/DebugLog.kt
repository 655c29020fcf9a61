package unnamed

import timber.log.Timber

/**
 * Debug tracing of the screens' steps.
 */
object DebugLog {
    /** Logs the calling method (class and name) at verbose level. */
    fun trace() {
        val caller = Throwable().stackTrace.getOrNull(1) ?: return
        Timber.v("%s.%s", caller.className, caller.methodName)
    }
}
