package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope of the coroutine that calls into the security SDK. */
typealias CallerScope = CoroutineScope
