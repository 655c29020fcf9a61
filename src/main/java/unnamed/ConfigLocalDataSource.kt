package unnamed

/**
 * The local config source is ConfigLoader: the saved or bundled config and the paths read from it.
 */
typealias ConfigLocalDataSource = ConfigLoader
