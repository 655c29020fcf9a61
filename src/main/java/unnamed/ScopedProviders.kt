package unnamed

import javax.inject.Provider

/**
 * Builds its binding once, under a lock, and returns the same instance after that.
 */
class ScopedProvider(delegate: Provider<*>) : Provider<Any?> {
    private var provider: Provider<*>? = delegate
    @Volatile
    private var instance: Any? = UNINITIALIZED

    override fun get(): Any? {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = provider!!.get()
                    instance = result
                    provider = null
                }
            }
        }
        return result
    }

    private companion object {
        val UNINITIALIZED = Any()
    }
}

/**
 * Builds its binding on first use and keeps it; concurrent first calls may build it twice.
 */
class LazyProvider(delegate: Provider<*>) : Provider<Any?> {
    @Volatile
    private var provider: Provider<*>? = delegate
    @Volatile
    private var instance: Any? = null
    @Volatile
    private var initialized = false

    override fun get(): Any? {
        if (!initialized) {
            // A concurrent first call that has finished has set the instance and cleared the provider.
            val delegate = provider ?: return instance
            instance = delegate.get()
            initialized = true
            provider = null
        }
        return instance
    }
}

/**
 * A binding shared by every screen: built once and kept.
 */
class SharedProvider(delegate: Provider<*>) : Provider<Any?> {
    private val scoped = ScopedProvider(delegate)

    override fun get(): Any? = scoped.get()
}

/**
 * A binding kept for the life of the component.
 */
class BoundProvider(delegate: Provider<*>) : Provider<Any?> {
    private val scoped = ScopedProvider(delegate)

    override fun get(): Any? = scoped.get()
}

/**
 * Always returns the instance it was created with.
 */
class InstanceProvider(private val instance: Any?) : Provider<Any?> {
    override fun get(): Any? = instance
}

/**
 * Instances shared by all components.
 */
object SharedInstances {
    /**
     * The empty string-keyed injector map.
     */
    @JvmField
    val instance = InstanceProvider(emptyMap<String, Provider<*>>())
}

/**
 * Checks the values a component is built from.
 */
object ArgumentChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
        return value
    }
}

object NullChecks {
    @JvmStatic
    fun <T> checkProvided(instance: T?): T =
        instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun <T> checkNotNull(reference: T?, errorMessageTemplate: String, errorMessageArg: Any?): T =
        reference ?: throw NullPointerException(String.format(errorMessageTemplate, errorMessageArg))
}

/**
 * Scoping in the form the component calls it.
 */
object ScopedProviders {
    /** One instance of the delegate's value for the life of the component. */
    @JvmStatic
    fun of(delegate: Provider<*>): ScopedProvider = ScopedProvider(delegate)
}
