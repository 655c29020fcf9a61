package unnamed

/** The result states under the names the account screen's handlers read. */
typealias ResultLoading<T> = LoadingResult<T>

typealias ResultSuccess<T> = SuccessResult<T>

typealias ResultError<T> = ErrorResult<T>

typealias ResultIdle<T> = EmptyResult
