/*
 * Holds the suspended state of ScopeOwner.load. A resume stores the outcome, sets the sign bit of
 * label as the resume marker and calls load again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendedCallContinuation(
    val owner: ScopeOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label   : Int = 0
    var resultHolder: ScopeOwner? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return owner.load(this)
    }
}
