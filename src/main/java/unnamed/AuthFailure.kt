package unnamed

/**
 * A failed result, under the name the store list load uses.
 */
typealias AuthFailure<T> = ErrorResult<T>
