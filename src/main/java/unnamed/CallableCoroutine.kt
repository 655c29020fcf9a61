package unnamed

// Runs the wrapped callable and returns its result.
class CallableCoroutine(
    val callable: ByteArrayCallable
) {
    /**
     * Calls on the caller's context, with no dispatcher switch here.
     */
    suspend fun call(): Any? {
        return callable.call()
    }
}
