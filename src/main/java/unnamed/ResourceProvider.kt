package unnamed

import android.content.Context

/**
 * Reads the app's resources for the classes built on it.
 */
open class ResourceProvider(val context: Context) {

    fun getString(resId: Int): String = context.getString(resId)
}
