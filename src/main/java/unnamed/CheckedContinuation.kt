/*
 * Continuation for a suspended ensureMcoEnrolled call on McoEnrollmentUseCase. When resumed, it
 * stores the value it was given and sets the top bit of label. It then calls ensureMcoEnrolled
 * again with both flags false, passes itself as the completion, and returns either the result or
 * the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.exceptions.CustomMessagingException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CheckedContinuation(
    @JvmField val outerClass: McoEnrollmentUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var owner: McoEnrollmentUseCase? = null

    @JvmField
    var spilledFlag: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Throws(CustomMessagingException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return suspend { outerClass.ensureMcoEnrolled(false, false) }.startCoroutineUninterceptedOrReturn(this)
    }
}
