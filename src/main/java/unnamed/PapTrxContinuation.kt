/*
 * Continuation for a suspended processPapTrx call that keeps its intermediate state in public
 * fields. On resume it stores the raw resumed value and sets the sign bit of labelBits. It then
 * restarts processPapTrx with this object passed as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.domain.models.pap.PapTrx
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PapTrxContinuation(
    private val outerRepository: PapTrxActionUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var currentRepository: PapTrxActionUseCase? = null
    var trx: PapTrx? = null
    var result: Any? = null
    var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // keep the raw resumed value, as the state machine expects it
        this.result = result.value
        labelBits = labelBits or Int.MIN_VALUE
        return suspend { outerRepository.processPapTrx() }.startCoroutineUninterceptedOrReturn(this)
    }
}
