package unnamed

/**
 * The outcome of a load or a call, as use cases emit it: a success, an error or a loading state,
 * each carrying the data known at that point (or null).
 */
sealed class ResultWrapper<out T>(open val data: T?) {
    // The same payload under the name some callers read.
    val value: T?
        get() = data

    /** The failure of an error result; null for the others. */
    open val error: Exception?
        get() = null
}
