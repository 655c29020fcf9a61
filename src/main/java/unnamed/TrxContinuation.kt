package unnamed

import au.com.jalreto.domain.models.mco.GrabangoTrx
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TrxContinuation(val source: GrabangoNotificationUseCase, c: Continuation<Any?>?) : ContinuationImpl(c) {
    var owner: GrabangoNotificationUseCase? = null
    var trx: GrabangoTrx? = null
    var result: Any? = null
    var suspendFlags: Int = 0

    override fun invokeSuspend(r: Any?): Any? {
        this.result = r
        this.suspendFlags = this.suspendFlags or Integer.MIN_VALUE
        // Setting the sign bit of suspendFlags marks this frame as resumed, so findMatchingAction
        // continues from its saved state using result.
        return source.findMatchingAction(this)
    }
}
