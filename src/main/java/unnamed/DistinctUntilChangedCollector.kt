package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that only passes a value downstream if no value was seen yet or the [TransformingFlow.equivalentChecker]
 * function returns false. Comparison is made against the previous transformed value
 */
internal class DistinctUntilChangedCollector<in T>(
    private val options: TransformingFlow<T>,
    private val lastValue: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val input: Any? = options.transform(value)
        // NotSet is compared by identity, so a first transformed value of null is still passed
        // downstream.
        if (lastValue.element === DistinctSignal.NotSet || !options.equivalentChecker(lastValue.element, input)) {
            lastValue.element = input
            downstream.emit(value)
        }
    }
}
