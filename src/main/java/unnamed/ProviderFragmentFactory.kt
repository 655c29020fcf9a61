/*
 * A FragmentFactory built either from a FragmentManager, in which case it always uses the default
 * reflective creation, or from a map of fragment class to Provider. With a map, it uses the
 * provider for the requested class and falls back to the default creation when the class has no
 * entry.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Provider
import androidx.fragment.app.FragmentFactory

class ProviderFragmentFactory private constructor(private val source: Any) : FragmentFactory() {

    constructor(fragmentManager: FragmentManager) : this(fragmentManager as Any)
    constructor(creators: Map<Class<*>, @JvmSuppressWildcards Provider<Fragment>>) : this(creators as Any)

    /** The component's fragment map (class to provider), as AppComponentImpl builds it. */
    constructor(creators: ImmutableMapping) : this(creators as Any)

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (source) {
            is FragmentManager -> super.instantiate(classLoader, className)
            else -> {
                val clazz = loadFragmentClass(classLoader, className)
                // The ImmutableMapping constructor also reaches this cast, so that source must be
                // a Map or this throws ClassCastException.
                val creator = (source as Map<*, *>)[clazz] as Provider<Fragment>?
                if (creator == null) {
                    super.instantiate(classLoader, className)
                } else {
                    try {
                        creator.get()
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
                }
            }
        }
    }
}
