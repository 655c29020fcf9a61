/*
 * Continuation that, on resume, stores the result, sets the sign bit of suspendFlags and restarts
 * findMatchingAction on the source use case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.domain.models.mco.GrabangoTrx
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TrxContinuation(val source: GrabangoNotificationUseCase, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: GrabangoNotificationUseCase? = null
    var trx: GrabangoTrx? = null
    var result: Any? = null
    var suspendFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.suspendFlags = this.suspendFlags or Integer.MIN_VALUE
        // startCoroutineUninterceptedOrReturn runs the lambda on the current thread and returns
        // its value directly, or COROUTINE_SUSPENDED if it suspends.
        return suspend { source.findMatchingAction() }.startCoroutineUninterceptedOrReturn(this)
    }
}
