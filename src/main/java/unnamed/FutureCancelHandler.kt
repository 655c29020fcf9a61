package unnamed

import com.google.common.util.concurrent.ListenableFuture

/**
 * Cancels [future] without interrupting it when invoked with the completion cause.
 */
class FutureCancelHandler(private val future: ListenableFuture<*>, private val kind: Int) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so completion for any reason, normal or failed, cancels the future.
     */
    override fun invoke(cause: Throwable?) {
        // Both kinds cancel the future the same way.
        when (kind) {
            0 -> future.cancel(false)
            else -> future.cancel(false)
        }
    }
}
