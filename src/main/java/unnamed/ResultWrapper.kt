package unnamed

/**
 * The outcome of a load or a call, as use cases emit it: a success, an error or a loading state,
 * each carrying the data known at that point (or null).
 */
sealed class ResultWrapper<out T>(open val data: T?) {
    // The same payload under the name some callers read.
    val value: T?
        get() = data

    val isSuccess: Boolean
        get() = this is SuccessResult

    /**
     * The failure's exception; null in the other states.
     */
    open val error: Exception?
        get() = null

    /**
     * The success's data; null in the other states.
     */
    val getOrNull: T?
        get() = if (this is SuccessResult) data else null

    /**
     * Runs [action] with the failure's exception when it is an [E].
     */
    inline fun <R, reified E : Exception> onFailure(action: (E) -> R): ResultWrapper<T> {
        val exception = error
        if (exception is E) action(exception)
        return this
    }
}
