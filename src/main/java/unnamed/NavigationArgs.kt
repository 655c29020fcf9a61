package unnamed

typealias NavigationArgs = androidx.navigation.NavArgs
