package unnamed

/**
 * A result still loading, under the name the store list load and its collectors use.
 */
typealias BestPriceSuccess<T> = LoadingResult<T>
