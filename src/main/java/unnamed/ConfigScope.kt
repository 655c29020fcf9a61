package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * The scope a producing block sends its results through (the offers refresh sends each state of
 * the load).
 */
typealias ConfigScope = ProducerScope<Any?>
