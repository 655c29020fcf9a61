package unnamed

/**
 * The state of a load as screens observe it: loading, a success with its data, an error or a
 * failure with the throwable, or the end of a stream of states.
 */
sealed class Resource<out T>(open val data: T?, open val error: Throwable? = null) {
    data class Loading<out T>(override val data: T? = null) : Resource<T>(data)

    data class Success<out T>(override val data: T?) : Resource<T>(data)

    data class Error<out T>(override val data: T? = null, override val error: Throwable?) : Resource<T>(data, error)

    data class Failure<out T>(override val data: T? = null, override val error: Throwable?) : Resource<T>(data, error)

    object Completed : Resource<Nothing>(null)

    /**
     * The same state with its data mapped; the error and the kind of state are kept.
     */
    fun <R> mapData(transform: (T?) -> R?): Resource<R> = when (this) {
        is Loading -> Loading(transform(data))
        is Success -> Success(transform(data))
        is Error -> Error(transform(data), error)
        is Failure -> Failure(transform(data), error)
        Completed -> Completed
    }
}
