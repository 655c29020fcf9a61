/*
 * Logs a debug line, then passes the response's details to processResponse. The response must be a
 * JsonDetails, or the cast throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProcessResponseLambda(private val repo: ActivityLauncher, private val response: BaseDetails): SuspendActionWithArgs {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityLauncher.TAG.printAsDebug { "callwithargs from ActivityLauncher" }
        repo.processResponse((response as JsonDetails).details)
    }
}
