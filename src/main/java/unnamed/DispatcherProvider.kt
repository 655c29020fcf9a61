package unnamed

/** The app's dispatchers, under the name some classes read them by. */
typealias DispatcherProvider = CoroutineDispatchers
