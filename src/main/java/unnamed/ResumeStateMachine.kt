/*
 * Continuation state machine for a suspending call on the caller. On resume it stores the result,
 * sets the high bit of label and calls the caller's dispatch again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeStateMachine(
    val caller: CollectionOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var flow: ListHolder<*>? = null
    var items: List<*>? = null
    var label: Int = 0
    var owner: CollectionOwner? = null
    var value: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        value = result.value
        label = label or Int.MIN_VALUE
        return caller.dispatch(24843, *arrayOf(null, this))
    }
}
