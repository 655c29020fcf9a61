package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a use case's flow block emits its results to.
 */
typealias SuspendAction = FlowCollector<Any?>
