package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The scope a launched block runs in.
 */
typealias LaunchScope = CoroutineScope
