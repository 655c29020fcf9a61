/*
 * Continuation state for a suspend call on SystemAlertRepository. On resume it saves the incoming
 * result and sets the highest bit of state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import au.com.jalreto.data.models.systemalert.SvSystemAlert
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SystemAlertContinuation(
    val owner: SystemAlertRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state = 0
    var alert: SvSystemAlert? = null
    var service: SystemAlertRepository? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Integer.MIN_VALUE
        // Restarts owner.fetchSystemAlert in a new suspend lambda with this continuation as
        // completion, and returns either the lambda's value or the suspension marker.
        return suspend { owner.fetchSystemAlert() }.startCoroutineUninterceptedOrReturn(this)
    }
}
