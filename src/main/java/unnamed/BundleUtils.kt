package unnamed

import android.os.Bundle

/**
 * Bundle helpers of the navigation arguments and results.
 */
object BundleUtils {

    /**
     * Whether the arguments hold key. The class loader of the args class is set first, so
     * Parcelable values of the app can be read from the bundle afterwards. name is the parameter
     * name of the bundle and must not be null.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, name, argsClass, key)

    @JvmStatic
    fun hasKey(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        hasArgument(bundle, name, argsClass, key)

    @JvmStatic
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
