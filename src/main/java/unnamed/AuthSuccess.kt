package unnamed

/**
 * A successful result, under the name the store list load and its collectors use.
 */
typealias AuthSuccess<T> = SuccessResult<T>
