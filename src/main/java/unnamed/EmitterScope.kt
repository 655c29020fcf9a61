package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The scope a channel-backed flow block runs in.
 */
typealias EmitterScope = CoroutineScope
