package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * A channel-backed flow block's scope, under the name some callers cast to.
 */
typealias FutureResult = ProducerScope<Any?>
