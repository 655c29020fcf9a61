@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for HomeFragment coroutine operations
 */
internal class HomeFragmentContinuation(
    val fragment: HomeFragment,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    // Suspend function continuation fields
    var startTime: Long = 0L
    var result: Any? = null
    var label: Int = 0
    var lastFragment: HomeFragment? = null
    var savedFragment: HomeFragment? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumption, so releaseCamera continues from
        // label instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        return suspend { fragment.releaseCamera() }.startCoroutineUninterceptedOrReturn(this)
    }
}
