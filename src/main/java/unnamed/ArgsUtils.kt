package unnamed

import android.os.Bundle

/**
 * Helpers of the generated navigation argument classes.
 */
object ArgsUtils {

    /**
     * Reads the bundle with the class loader of the args class, so its parcelable values can be
     * restored, and tells whether the key is present.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, bundleName: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
