/*
 * State frame for a suspending McoRepository.saveGrabangoTransaction call. It keeps the
 * transaction and receiver across suspension. On resume it stores the result, sets the label's
 * sign bit and re-enters the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.domain.models.mco.GrabangoTrx
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GrabangoTrxContinuation(
    @JvmField val owner: McoRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    /**
     * Must be set before the frame resumes, because invokeSuspend asserts it is non-null.
     */
    @JvmField var trx: GrabangoTrx? = null
    @JvmField var receiver: McoRepository? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // Resumes by calling saveGrabangoTransaction again with the kept transaction and this frame.
        return suspend { owner.saveGrabangoTransaction(trx!!) }.startCoroutineUninterceptedOrReturn(this)
    }
}
