package unnamed

import android.content.Context

/**
 * Access to the app's resources for the config loader.
 */
class ResourceUtils(val context: Context)
