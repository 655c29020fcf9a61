package unnamed

import androidx.work.CoroutineWorker

internal class WorkerDoWorkSuspendLambda(
  private val future: JobFuture,
  private val worker: CoroutineWorker
) : suspend (TaskScope) -> Unit {

  override suspend fun invoke(scope: TaskScope) {
    // Completes the future with the worker's foreground info. The scope is not used.
    future.underlying.set(worker.getForegroundInfo())
  }
}
