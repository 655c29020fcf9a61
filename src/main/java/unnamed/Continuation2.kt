package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a flow block emits its values to.
 */
typealias Continuation2 = FlowCollector<Any?>
