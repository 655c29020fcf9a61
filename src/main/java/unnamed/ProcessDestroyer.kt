package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the timeout, then destroys the process
class ProcessDestroyer(
    @JvmField val timeoutMillis: Long,
    @JvmField val process: Process
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMillis)
        // Only reached after en1.a returns. An exception thrown there skips destroy.
        process.destroy()
    }
}
