/*
 * Calls refresh(true) on the StartupSecurityCheck after a pause; delay suspends the coroutine
 * rather than blocking its thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits 3.5 seconds before running the refresh
class DelayedRefreshJob(
    private val refreshCoordinator: StartupSecurityCheck
) {

    suspend fun refresh(scope: CoroutineScope) {
        delay(3500L)
        refreshCoordinator.refresh(true)
    }
}
