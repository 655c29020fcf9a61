package unnamed

import android.os.CancellationSignal
import java.util.concurrent.Callable

/**
 * Runs a DAO read from a coroutine, like RoomCoroutines.query.
 */
object QueryRunner {
    @JvmStatic
    suspend fun <R> execute(db: AppDatabase, signal: CancellationSignal?, callable: Callable<R>): R =
        RoomCoroutines.query(db, signal, callable)
}
