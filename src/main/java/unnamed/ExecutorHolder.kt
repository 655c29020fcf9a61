package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the executor that submitted tasks run on, made on first use; kind tells the holders apart.
 */
class ExecutorHolder(val kind: Int) {
    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
}
