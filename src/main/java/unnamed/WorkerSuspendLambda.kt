@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.CoroutineWorker

/**
 * Runs the worker's work and completes its future with the result, or with the failure.
 */
class WorkerSuspendLambda(val worker: CoroutineWorker) : suspend (TaskScope) -> Unit {

    /**
     * Any Throwable, cancellation included, completes the future exceptionally, so the future
     * always completes.
     */
    override suspend fun invoke(scope: TaskScope) {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }

}
