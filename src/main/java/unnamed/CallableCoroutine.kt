package unnamed

import com.adyen.checkout.core.api.Connection

// Runs the wrapped callable and returns its result.
class CallableCoroutine(
    val callable: Connection<*>
) {
    /**
     * Calls on the caller's context, with no dispatcher switch here.
     */
    suspend fun call(): Any? {
        return callable.call()
    }
}
