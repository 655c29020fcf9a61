/*
 * Presents a coroutine Job as a ListenableFuture. Every Future and listener method delegates to
 * one SettableFuture, and a completion handler built from this object with tag 3 is registered on
 * the job during construction.
 */
package unnamed

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture(job: kotlinx.coroutines.Job) : ListenableFuture<Any> {
    val underlying: SettableFuture<Any> = SettableFuture.create()

    init {
        // Registering in init means the handler is attached before the object is returned to any
        // caller.
        job.invokeOnCompletion(FragmentActionLambda(this, 3) as (Throwable?) -> Unit)
    }

    override fun get(): Any = underlying.get()
    override fun get(timeout: Long, unit: TimeUnit): Any = underlying.get(timeout, unit)
    override fun addListener(runnable: Runnable, executor: Executor) = underlying.addListener(runnable, executor)
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = underlying.cancel(mayInterruptIfRunning)
    override fun isCancelled(): Boolean = underlying.isCancelled
    override fun isDone(): Boolean = underlying.isDone
}
