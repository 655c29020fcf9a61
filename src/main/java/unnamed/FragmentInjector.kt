package unnamed

/**
 * The injector fragments hand to their base class.
 */
typealias FragmentInjector = AndroidInjector2

typealias AppInjector = AndroidInjector2
