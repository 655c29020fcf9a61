/*
 * Creates view models from a map of injected providers keyed by class.
 */
package unnamed

import androidx.lifecycle.ViewModel as ViewModelBase
import javax.inject.Provider

class ViewModelFactory(
    val creators: Map<Class<*>, Provider<*>>
) : ViewModelFactory2 {

    override fun <T : ViewModelBase> create(
        modelClass: Class<T>
    ): T {
        var provider = creators[modelClass] as Provider<T>?

        // Fall back to the first registered class assignable to the requested one
        if (provider == null) {
            // When several registered classes are assignable, the map's iteration order decides
            // which one wins.
            for ((key, value) in creators.entries) {
                value as Provider<T>
                if (modelClass.isAssignableFrom(key)) {
                    provider = value
                    break
                }
            }
        }

        if (provider == null) {
            // A caller that catches IllegalArgumentException can fall back from here, as
            // InjectableActivity's default factory does. Failures inside a provider are wrapped in
            // RuntimeException instead, so they pass through that catch.
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            return provider.get()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
