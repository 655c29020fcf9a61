/*
 * Suspends for delayMillis and then destroys the process; cancellation during the delay skips the
 * destroy.
 */
package unnamed

import kotlinx.coroutines.delay

class ProcessDestroyCoroutine(private val delayMillis: Long, private val process: Process) : suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        delay(delayMillis)
        process.destroy()
    }
}
