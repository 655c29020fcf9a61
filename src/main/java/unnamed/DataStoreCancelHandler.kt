/*
 * Fails a pending update's completion when the DataStore scope is cancelled, using the given cause
 * or else a new CancellationException, and ignores every other message.
 */
package unnamed

import java.util.concurrent.CancellationException

object DataStoreCancelHandler : (DataStoreMessage, Throwable?) -> Unit {
    override fun invoke(msg: DataStoreMessage, e: Throwable?) {
        if (msg !is UpdateMessage) {
            return
        }
        (msg.completion as CompletableResultImpl).complete(FailedResult(e ?: CancellationException("DataStore scope was cancelled before updateData could complete"), false))
    }
}
