// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.data.models.velocity.SvVelocityResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class VelocityContinuation(
    @JvmField val owner: VelocityDelinkUseCase,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0
    @JvmField
    var response: SvVelocityResponse? = null
    @JvmField
    var savedOwner: VelocityDelinkUseCase? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var velocityId: String? = null

    /**
     * Or-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label, which
     * mark where the call resumes.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call: it hands on the result of the call it started.
        if ((this.label and Integer.MIN_VALUE) != 0) return result.getOrThrow()
        this.label = this.label or Integer.MIN_VALUE
        // Runs delinkAndSave with the held id and response under this continuation, which it
        // resumes once done.
        return suspend { this.owner.delinkAndSave(velocityId!!, response!!) }.startCoroutineUninterceptedOrReturn(this)
    }
}
