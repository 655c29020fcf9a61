package unnamed

/**
 * An object that supplies the injector for the objects it hosts.
 */
interface InjectorHost {
    fun androidInjector(): Injector
}
