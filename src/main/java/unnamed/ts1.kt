package unnamed

typealias ts1 = AndroidInjector2
