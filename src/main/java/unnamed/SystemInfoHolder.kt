package unnamed

import android.content.Context

/**
 * Holds the context the device and system details are read from.
 */
class SystemInfoHolder(val context: Context)
