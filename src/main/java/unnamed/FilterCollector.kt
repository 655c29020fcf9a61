package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Skips values while the predicate holds; once it fails, that value and all later ones are forwarded.
class FilterCollector<T>(
    val completed: Ref.BooleanRef,
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // completed is a shared Ref, so after the first failure the predicate is never called
        // again.
        if(completed.element) {
            downstream.emit(value);
            return;
        }
        // A value for which the predicate holds is dropped.
        if(!predicate(value)) {
            completed.element = true;
            downstream.emit(value);
            return;
        }
    }
}
