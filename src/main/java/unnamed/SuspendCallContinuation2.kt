@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallContinuation2(
    val stateMachine: FuelTypeLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    // Return label for proper restoring after suspension.
    var label: Int = 0

    // Field to spill the loader across the suspension point.
    var lastOwner: FuelTypeLoader? = null

    // The raw result of the last suspension point.
    var result: Any? = null
    /**
     * Keeps the raw result, then re-enters loadFuelTypes with this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label marks this as a resumption, so the state machine continues
        // from the saved label.
        this.label = label or Int.MIN_VALUE
        return suspend { stateMachine.loadFuelTypes() }.startCoroutineUninterceptedOrReturn(this)
    }
}
