package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * The scope of a channel-backed flow block, with the channel it sends its results to.
 */
typealias ChannelEmitterScope = ProducerScope<Any?>
