/*
 * Runs a DelayedUpdateLambda for the model and delay in a ScopedBlockRunner, collecting it with a
 * PapStateCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class TimedCollectLambda(
    private val model: PapViewModel,
    private val delayMillis: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ScopedBlockRunner(DelayedUpdateLambda(model, delayMillis))
            .collect(PapStateCollector(model, 1))
    }
}
