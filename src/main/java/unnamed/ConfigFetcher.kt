package unnamed

/**
 * Loads the app's config in the background for work that needs its settings: the config's timeout
 * handler, under the name the push handler and the pay-at-pump screens give it.
 */
typealias ConfigFetcher = SvConfigTimeoutHandler
