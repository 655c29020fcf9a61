package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a suspend lambda is created in. */
typealias ScopeHandle = CoroutineScope
