package unnamed

typealias AndroidInjector = AndroidInjector2
