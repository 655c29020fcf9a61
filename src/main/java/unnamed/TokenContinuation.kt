package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TokenContinuation(
    val owner: SelfieDownloadUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Kept across suspension so downloadSelfie can restore them when resumed.
     */
    var token: String? = null
    var cachedOwner: SelfieDownloadUseCase? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells downloadSelfie this is a resumption, not a fresh call.
        label = label or Integer.MIN_VALUE
        return owner.downloadSelfie(null, this)
    }
}
