package unnamed

typealias AppAndroidInjector = AndroidInjector2
