package unnamed

/**
 * The loading state under the names some screens test for.
 */
typealias Loading = LoadingResult<*>

typealias LoadingResource = LoadingResult<*>
