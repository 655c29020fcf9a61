package unnamed

/**
 * The injector the application hands to its services.
 */
typealias DispatchingInjector = dagger.android.DispatchingAndroidInjector<Any>
