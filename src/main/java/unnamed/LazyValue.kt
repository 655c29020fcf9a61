/*
 * Computes a value on first access and caches the result.
 */
package unnamed

class LazyValue<out T>(private val initializer: () -> T) {
    /**
     * Holds either the value or the thrown exception, so a failed initializer is not run again and
     * every later read rethrows that exception.
     */
    private var cachedValueOrException: Result<T>? = null

    val value: T
        get() {
            val cached = cachedValueOrException
            if (cached != null) {
                return cached.getOrThrow()
            }
            // Checks again under the lock so that only one caller runs the initializer.
            return synchronized(this) {
                val current = cachedValueOrException
                if (current != null) {
                    current.getOrThrow()
                } else {
                    kotlin.runCatching { initializer() }.also {
                        cachedValueOrException = it
                    }.getOrThrow()
                }
            }
        }
}
