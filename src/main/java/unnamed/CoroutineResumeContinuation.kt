/*
 * Lets the upload step's suspend function keep its locals and step number across suspensions:
 * invokeSuspend stores the resumed value, flags label and calls processUploadResult again with
 * this same object. The suppressions allow subclassing the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation holding the suspended state of AttachmentUploadStep.processUploadResult.
class CoroutineResumeContinuation(
    @JvmField val outer: AttachmentUploadStep,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var state: AttachmentUploadState? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit while keeping the low bits of label, which hold the step to resume at.
        label = label or Int.MIN_VALUE
        return outer.processUploadResult(null, this)
    }
}
