package unnamed

import android.content.Context

/**
 * Gives the Pay & Go screens' view models the context their texts are read from.
 */
class McoResourceProvider(val context: Context)
