package unnamed

/**
 * An authentication outcome: the token on success, or the error.
 */
typealias ResultWrapper2 = ResultWrapper<*>
