/*
 * Holds the suspended state of owner.handle between suspensions. The L$ fields keep locals alive
 * across a suspension, and label records where to resume. On resumption it stores the result,
 * flags the label and calls owner.handle again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class OwnerContinuation3(
    private val owner: SuspendableFunction, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Ref.ObjectRef<*>? = null
    var `L$4`: CacheWriter? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resumption, distinguishing it from a first
        // call whose label is still a small non-negative step.
        this.label = label or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
