/*
 * Collects one flow from a shared array into an AttachmentUploadStep; runners share an
 * AtomicInteger that must start at the number of runners so the final one closes the channel.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class TaskRunnerLambda(
    private val tasks: Array<Flow<Any>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val finisher: ResultChannel
) {

    suspend fun run() {
        val task = tasks[index]
        try {
            task.collect(AttachmentUploadStep(index, 2, finisher))
        } finally {
            // The last task to finish closes the shared channel
            if (remaining.decrementAndGet() == 0) {
                finisher.close(null)
            }
        }
    }

}
