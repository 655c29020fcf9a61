package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * The producer a config load sends its results through.
 */
typealias EmitterCoroutine = ProducerScope<Any?>
