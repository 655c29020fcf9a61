/*
 * Wraps a flow collector so that an exception thrown while emitting is left in a shared reference,
 * where code outside the flow can read it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Records the delegate's failure in errorRef before rethrowing it.
public class ErrorCapturingCollector<T>(
        public val delegate: FlowCollector<T>,
        public val errorRef: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
        try {
            this.delegate.emit(value)
        } catch (e: Throwable) {
            this.errorRef.element = e
            throw e
        }
    }
}
