package unnamed

import android.os.Bundle

/**
 * What the Args classes share when reading their bundle.
 */
object NavArgsSupport {

    /**
     * Whether the bundle holds the argument; the Args class's loader is set first, so parcelable
     * arguments unparcel with it.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, paramName: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
