package unnamed

import android.content.Context

/**
 * Holds a [Context].
 */
class ContextHolder3(val context: Context)
