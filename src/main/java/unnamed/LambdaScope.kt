package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a suspend lambda runs in. */
typealias LambdaScope = CoroutineScope
