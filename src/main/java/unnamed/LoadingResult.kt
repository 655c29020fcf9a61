package unnamed

/**
 * A load still running, with any data known so far (such as a cached copy).
 */
data class LoadingResult<out T>(override val data: T? = null, val isLoading: Boolean = true) : ResultWrapper<T>(data)
