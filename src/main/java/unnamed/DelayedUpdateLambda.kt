package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Waits [delay], then emits [Unit] to the collector.
 */
class DelayedUpdateLambda(
    private val viewModel: PapViewModel,
    private val delay: Long,
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        // Unit reaches the collector only after delay returns.
        delay(delay)

        collector.emit(Unit)
    }
}
