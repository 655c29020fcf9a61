/*
 * Continuation for VelocityDelinkUseCase.delinkVelocityId that keeps the cached owner, the key and
 * the resume label. On resumption it stores the incoming result and calls delinkVelocityId again
 * with cachedKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [VelocityDelinkUseCase.delinkVelocityId].
 */
internal class ResultContinuation(val owner: VelocityDelinkUseCase, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var cachedOwner: VelocityDelinkUseCase? = null
    var cachedKey: String? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and keeps the lower bits, so for example 1 becomes 0x80000001.
        this.label = this.label or Integer.MIN_VALUE
        // cachedKey must be set before resumption, or the !! throws.
        return suspend { owner.delinkVelocityId(cachedKey!!) }.startCoroutineUninterceptedOrReturn(this)
    }
}
