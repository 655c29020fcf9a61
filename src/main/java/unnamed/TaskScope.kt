package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a coroutine block runs in. */
typealias TaskScope = CoroutineScope
