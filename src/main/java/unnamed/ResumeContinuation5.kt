/*
 * Continuation for UploadSelfieUseCase.uploadSelfie: each resume stores the incoming value, sets
 * the flag bit in resultState, and re-enters uploadSelfie with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation5(@JvmField val owner: UploadSelfieUseCase, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var resultState: Int = 0
    @JvmField
    var unusedOwner: UploadSelfieUseCase? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this continuation as being resumed
        resultState = resultState or Int.MIN_VALUE
        // Returns either COROUTINE_SUSPENDED or the finished value; the restarted call reads its
        // saved state from this continuation.
        return suspend { owner.uploadSelfie() }.startCoroutineUninterceptedOrReturn(this)
    }
}
