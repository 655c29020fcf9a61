// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.data.models.velocity.SvVelocityResponse
import kotlin.coroutines.Continuation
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

    /**
     * Or-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label, which
     * mark where the call resumes.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        // Null arguments are passed; this continuation is the only value handed over.
        return this.owner.delinkAndSave(null, null, this)
    }
}
