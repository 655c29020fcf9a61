/*
 * Continuation that stores the resumed result and re-enters the owner's load call with itself, so
 * load can carry on from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation7(@JvmField val owner: DeviceInfoSource, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var savedOwner: DeviceInfoSource? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw value, which may be a failure wrapper, for load to inspect.
        this.result = result.value
        // The sign bit tells the owner's call that it is being resumed.
        label = label or Integer.MIN_VALUE
        return owner.load(this)
    }
}
