package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher a use case or a queue runs its work on.
 */
typealias ActionContext = CoroutineDispatcher
