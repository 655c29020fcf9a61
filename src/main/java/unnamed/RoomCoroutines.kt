package unnamed

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs DAO work from coroutines, off the calling thread.
 */
object RoomCoroutines {
    /**
     * Runs a write. Inside an open transaction of the database the work runs right here, so it
     * joins that transaction.
     */
    @JvmStatic
    suspend fun <R> execute(db: AppDatabase, callable: Callable<R>): R {
        if (db.isOpen() && db.inTransaction()) {
            return callable.call()
        }
        return withContext(Dispatchers.IO) { callable.call() }
    }

    /**
     * Runs a read; cancelling the coroutine cancels the query through signal.
     */
    @JvmStatic
    suspend fun <R> query(db: AppDatabase, signal: CancellationSignal?, callable: Callable<R>): R {
        if (db.isOpen() && db.inTransaction()) {
            return callable.call()
        }
        return try {
            withContext(Dispatchers.IO) { callable.call() }
        } catch (e: CancellationException) {
            signal?.cancel()
            throw e
        }
    }
}
