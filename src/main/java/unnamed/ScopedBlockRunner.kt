/*
 * Runs a stored suspend block as a flow source, and the constructor used decides how the block
 * reaches the downstream collector. The block is kept untyped and cast back in collect according
 * to the mode set beside it.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class ScopedBlockRunner : DataStore<Any> {
    private val mode: Int
    private val block: Function<*>

    constructor(block: CollectorScopeBlock) {
        mode = 1
        this.block = block
    }

    constructor(block: suspend FlowCollector<Any>.() -> Unit) {
        // Mode 0 selects the checked-collector branch, and any other value selects the scope
        // branch.
        mode = 0
        this.block = block
    }

    // Mode 0 runs the block on a checked collector; mode 1 runs it inside its own coroutine scope.
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (mode) {
            0 -> {
                val safeCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (block as suspend FlowCollector<Any>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when the block throws or is cancelled, so the wrapper is released
                    // on every exit.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
                val coroutine = ScopedFlowCoroutine(cont, cont.context)
                runUndispatched(coroutine, coroutine) { scope ->
                    (block as suspend (Any?, FlowCollector<Any>) -> Unit).invoke(scope, collector)
                }
            }
        }
    }
}
