/*
 * Continuation for the suspending runChecks on StartupSecurityCheck. On resume, it stores the
 * outcome, sets the top bit of label and starts runChecks again with itself as the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RunChecksContinuation(
    private val controller: StartupSecurityCheck,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedCheck: StartupSecurityCheck? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // This sets the sign bit while keeping the lower bits that hold the state number.
        label = label or Int.MIN_VALUE
        // runChecks is wrapped in a suspend lambda so that its value, or the suspended marker,
        // goes back to ContinuationImpl.
        return suspend { controller.runChecks() }.startCoroutineUninterceptedOrReturn(this)
    }
}
