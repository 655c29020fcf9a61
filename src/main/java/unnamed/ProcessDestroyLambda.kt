package unnamed

import kotlinx.coroutines.delay

class ProcessDestroyLambda(
        private val delayMillis: Long,
        private val process: Process
) : suspend (Any?) -> Unit {
    // Waits for the given time, then destroys the process.
    override suspend operator fun invoke(scope: Any?) {
        delay(delayMillis)
        // Destroy is called whether or not the process has already exited.
        process.destroy()
    }
}
