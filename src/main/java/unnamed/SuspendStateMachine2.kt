/*
 * A continuation for a suspend call in LocationSource. On resume it stores the result, marks label
 * and re-enters owner.dispatch with code 99361, passing itself. The dispatched code can then read
 * the stored state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import ua.KeyProvider

internal class SuspendStateMachine2(
    val owner: LocationSource,
    completion: Continuation<Any?>?,
): ContinuationImpl(completion) {

    var result: Any? = null
    var flag: Boolean = false
    var label: Int = 0
    var firstRef: Ref.ObjectRef<Any?>? = null
    var secondRef: Ref.ObjectRef<Any?>? = null
    var thirdRef: Ref.ObjectRef<Any?>? = null
    var target: LocationSource? = null
    var items: List<*>? = null
    var lastRef: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>) : Any? {
        val args = arrayOf<Any?>(result)
        val key = KeyProvider.value().xor(0x8ee9e2e1.toInt())
        // For any key where 35642 rem key is not 2, the call ends with null before the result is
        // stored.
        if (35642.rem(key) != 2) {
            return null
        }
        this.result = args[0]
        // Sets the sign bit of label and keeps its low bits, so the dispatched code still sees the
        // stored state number.
        label = label or Int.MIN_VALUE

        val payload = arrayOf<Any?>(false, this)
        return owner.dispatch(99361, payload)
    }

}
