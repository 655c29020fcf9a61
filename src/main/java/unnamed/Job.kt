package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * A launched load whose result is read through deferred.
 */
class Job(@JvmField val deferred: Deferred<Any?>) {

    fun cancel(cause: CancellationException?) {
        deferred.cancel(cause)
    }

    /** Waits for the load's result. */
    suspend fun receive(): ResultWrapper<*> = deferred.await() as ResultWrapper<*>
}
