package unnamed

/**
 * A failed load or call: the exception, and any data that was still available (such as a cached
 * copy).
 */
data class ErrorResult<out T>(override val data: T? = null, val exception: Exception? = null) : ResultWrapper<T>(data) {

    // The same exception under the name some callers read.
    override val error: Exception?
        get() = exception
}
