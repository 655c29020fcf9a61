/*
 * A two-argument suspend lambda bound to an InMobileClient. Create, invoke and invokeSuspend each
 * pass a fixed code and their arguments to dispatch, and the branch taken depends on that code and
 * the runtime key. The branches make a fresh copy for a new completion, re-dispatch, run a newly
 * created copy to its result, or read the ready flag from the client's state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ua.KeyProvider

class BooleanResultSuspendLambda(
    @JvmField val owner: InMobileClient,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    // Selects the operation from the code's remainder modulo the runtime key
    fun dispatch(code: Int, vararg args: Any?): Any? {
        // The remainder takes the sign of code, so with the positive codes used here the selector
        // is zero or positive.
        val selector = code % (KeyProvider.currentKey() xor 0x8ee9e2e1.toInt())
        val client = owner
        return when (selector) {
            2 -> BooleanResultSuspendLambda(client, args[1] as Continuation<Any?>?)
            3 -> dispatch(90724, args[0] as ScopeHandle?, args[1] as Continuation<*>?)
            4 -> (create(args[0] as ScopeHandle?, args[1] as Continuation<*>) as BooleanResultSuspendLambda)
                .invokeSuspend(Result.success<Any?>(Unit))
            5 -> InMobileClient.stateOf(client).isReady()
            else -> null
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatch(72362, value, completion) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return dispatch(31323, scope, completion)
    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        return dispatch(20525, outcome.value)
    }
}
