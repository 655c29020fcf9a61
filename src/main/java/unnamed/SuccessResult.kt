package unnamed

/**
 * A finished load or call and its data.
 */
data class SuccessResult<out T>(override val data: T? = null) : ResultWrapper<T>(data)
