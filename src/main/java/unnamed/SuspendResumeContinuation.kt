/*
 * Resumes the quick-tour check. It saves the resumed result, sets the sign bit of label and
 * restarts owner.checkQuickTour() with itself as the completion. The items, position, count and
 * store fields are held here between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of QuickTourFeatureChecker.checkQuickTour
internal class SuspendResumeContinuation(
    @JvmField val owner: QuickTourFeatureChecker,
    continuation: Continuation<Any?>?,
) :  ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var items: Array<FeatureFlag>? = null

    @JvmField
    var position: Int = 0

    @JvmField
    var count: Int = 0

    @JvmField
    var store: QuickTourFeatureChecker? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or java.lang.Integer.MIN_VALUE
        // This returns the check's value at once, or COROUTINE_SUSPENDED, straight back to the
        // caller.
        return suspend { owner.checkQuickTour() }.startCoroutineUninterceptedOrReturn(this)
    }
}
