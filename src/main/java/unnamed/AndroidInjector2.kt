package unnamed

import javax.inject.Provider

/**
 * Injects an object with the injector bound to its class. The providers give an [Injector]; the
 * string-keyed map holds the same kind of providers keyed by class name.
 */
class AndroidInjector2(
    private val injectorFactories: Map<*, *>,
    private val injectorFactoriesWithStringKeys: Map<*, *>,
) : Injector {

    override fun inject(instance: Any) {
        if (!maybeInject(instance)) {
            throw IllegalArgumentException("No injector factory bound for " + instance.javaClass.canonicalName)
        }
    }

    /**
     * Returns false when no injector is bound for the object's class.
     */
    fun maybeInject(instance: Any): Boolean {
        val provider = (injectorFactories[instance.javaClass]
            ?: injectorFactoriesWithStringKeys[instance.javaClass.name]) as Provider<*>?
            ?: return false
        when (val injector = provider.get()) {
            is Injector -> injector.inject(instance)
            else -> throw ClassCastException(injector?.javaClass?.name + " is not an injector for " + instance.javaClass.name)
        }
        return true
    }
}

/**
 * The injector under the name the store locator gives it.
 */
typealias DependencyInjector = AndroidInjector2
