package unnamed

import timber.log.Timber

/**
 * Logging of the security SDK's helpers: warnings as text, failures with their throwable.
 */
object Log2 {
    @JvmStatic
    fun w(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }
}
