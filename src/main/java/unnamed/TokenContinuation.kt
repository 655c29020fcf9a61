/*
 * Continuation frame for SelfieDownloadUseCase: on resume it stores the result, sets the label's
 * sign bit, and restarts owner.downloadSelfie with the saved token, using itself as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TokenContinuation(
    val owner: SelfieDownloadUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var token: String? = null
    var cachedOwner: SelfieDownloadUseCase? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        // token must be set before this resumes; a null token throws at the !!.
        return suspend { owner.downloadSelfie(token!!) }.startCoroutineUninterceptedOrReturn(this)
    }
}
