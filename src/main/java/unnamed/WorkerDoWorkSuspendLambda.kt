/*
 * Suspending task that gets the worker's foreground info and completes the given future with it,
 * so anyone waiting on the future receives that value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture

internal class WorkerDoWorkSuspendLambda(
  private val future: JobListenableFuture<ForegroundInfo>,
  private val worker: CoroutineWorker
) : suspend (TaskScope) -> Unit {

  override suspend fun invoke(scope: TaskScope) {
    future.complete(worker.getForegroundInfo())
  }
}
