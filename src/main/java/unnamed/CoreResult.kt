package unnamed

/**
 * The outcome of a token request: the token, or the failure.
 */
sealed class CoreResult<out T> {
    data class Success<out T>(val data: T) : CoreResult<T>()

    data class Failure(val exception: Exception?) : CoreResult<Nothing>()
}
