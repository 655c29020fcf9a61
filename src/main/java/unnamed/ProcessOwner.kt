package unnamed

import kotlinx.coroutines.CancellationException

/**
 * A piece of started work its owner can ask about and cancel, e.g. when the owner's view goes away.
 */
interface ProcessOwner {

    /** True once the work has finished, normally or by cancellation. */
    fun isDone(): Boolean

    /** Stops the work; cause is handed on to it, null for a plain cancellation. */
    fun cancel(cause: CancellationException?)
}
