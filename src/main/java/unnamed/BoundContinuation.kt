/*
 * Continuation that resumes DeviceInfoProvider2.resolve. Resumption stores the incoming result,
 * sets the highest bit of label and calls resolve again with this continuation, but only when the
 * KeyProvider.key() check yields 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import ua.KeyProvider

class BoundContinuation(
    val owner: DeviceInfoProvider2,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        // Any other remainder returns null and leaves both result and label unchanged.
        if (100442 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) == 2) {
            result = p0
            label = label or Int.MIN_VALUE
            return owner.resolve(this)
        } else {
            return null
        }
    }
}
