package unnamed

/**
 * A load in progress, with the data known so far.
 */
typealias LoadingState<T> = LoadingResult<T>
