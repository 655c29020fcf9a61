/*
 * Suspending task that passes the stored logger to the store's reporter; the scope is unused.
 */
package unnamed

import au.com.jalreto.domain.models.errors.SvLogger

internal class ErrorLogSuspendLambda(
    private val store: ErrorStore, private val logger: SvLogger
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        store.reporter(logger)
    }
}
