package unnamed

import au.com.jalreto.domain.models.errors.SvLogger
import javax.inject.Provider
import kotlin.reflect.KClass

/**
 * Picks the factory that turns a throwable into an SvLogger by the throwable's class: the factory
 * bound to the nearest class in its hierarchy, else the default factory.
 */
class ErrorLoggerProvider(
    private val factories: Map<Class<*>, Provider<*>>,
    private val defaultFactory: Provider<*>,
) : SvLogger.Provider {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Throwable> get(modelClass: KClass<out T>): SvLogger.Factory<T> {
        var type: Class<*>? = modelClass.java
        while (type != null) {
            val provider = factories[type]
            if (provider != null) {
                return provider.get() as SvLogger.Factory<T>
            }
            type = type.superclass
        }
        return defaultFactory.get() as SvLogger.Factory<T>
    }
}
