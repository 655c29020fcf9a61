/*
 * Continuation for AttachmentUploadStep.processUploadResult. Each resumption stores the incoming
 * result, sets label's highest bit and calls processUploadResult again with a null first argument
 * and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CallContinuation(
            val owner: AttachmentUploadStep,continuation:Continuation<Any?>?
): ContinuationImpl(continuation) {
    /**
     * invokeSuspend never reads or writes this field.
     */
    var request: FeedbackViewModel? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(p0: Result<Any?>): Any? {

        this.result = p0
        label = label or Int.MIN_VALUE
        return owner.processUploadResult(null, this)
    }

}
