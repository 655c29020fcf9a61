package unnamed

/**
 * Injects the members of the objects it is given.
 */
interface Injector {
    fun inject(instance: Any)
}
