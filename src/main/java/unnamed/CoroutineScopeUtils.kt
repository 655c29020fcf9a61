package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Ends a helper's coroutine scope when the screen that used it goes.
 */
object CoroutineScopeUtils {

    /**
     * Throws IllegalStateException when the scope has no job.
     */
    fun cancelScope(scope: CoroutineScope) = scope.cancel()
}
