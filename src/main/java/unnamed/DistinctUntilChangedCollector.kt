package unnamed

import kotlin.jvm.internal.Ref

/**
 * Flow collector that only passes a value downstream if no value was seen yet or the [TransformingFlow.combiner]
 * function returns false. Comparison is made against the previous transformed value
 */
class DistinctUntilChangedCollector<in T>(
    private val options: TransformingFlow<T, Any?>,
    private val lastValue: Ref.ObjectRef<Any?>,
    private val downstream: CleanerOwner<T>,
) : CleanerOwner<T> {
    override suspend fun emit(value: T) {
        val input: Any? = options.transform(value)
        // UNSET is compared by identity, so a first transformed value of null is still passed
        // downstream.
        if (lastValue.element === UNSET || !options.combiner(lastValue.element, input)) {
            lastValue.element = input
            downstream.emit(value)
        }
    }
}
