package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.produceIn

/**
 * An open subscription to the React bridge's events: every event sent after it was opened, in
 * order, until it is cancelled.
 */
typealias Subscription = ReceiveChannel<LogEvent>

/**
 * Opens a subscription to the flow at once (its collection starts in the calling thread);
 * cancelling the subscription ends the collection.
 */
fun <T> Flow<T>.subscribe(): ReceiveChannel<T> = produceIn(CoroutineScope(Dispatchers.Unconfined))
