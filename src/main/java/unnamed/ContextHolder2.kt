package unnamed

import android.content.Context

/**
 * Keeps a strong reference to the given context for its whole lifetime.
 */
class ContextHolder2(val context: Context) {
    // The application's context, under the name push handling reads it by.
    val mainApp: Context
        get() = context
}
