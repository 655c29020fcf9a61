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

    /** The error log the SDK's files reach through [Log2]: a message and, when there is one, its failure. */
    @JvmField
    val logger = ErrorLog

    object ErrorLog {
        fun e(message: String, throwable: Throwable? = null) {
            Timber.e(throwable, message)
        }
    }
}
