package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture(job: JobHandle) : CancellableFuture {
    val underlying: SettableResultFuture<Any> = SettableResultFuture()

    init {
        // When the job completes, the callback settles underlying, and that result is what every
        // get() returns.
        job.invokeOnCompletion(FragmentActionLambda(this, 3))
    }

    override fun get(): Any = underlying.get()
    override fun get(timeout: Long, unit: TimeUnit): Any = underlying.get(timeout, unit)
    override fun addListener(executor: Executor, runnable: Runnable) = underlying.addListener(executor, runnable)
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = underlying.cancel(mayInterruptIfRunning)
    /**
     * This counts as cancelled only while the underlying state is a CancellationMarker.
     */
    override fun isCancelled(): Boolean = underlying.state is CancellationMarker
    override fun isDone(): Boolean = underlying.isDone
}
