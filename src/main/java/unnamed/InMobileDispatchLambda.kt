/*
 * Implements a two-argument suspend lambda that runs mme.inMobile.d on a stored string as a
 * coroutine state machine. The invoke, create and invokeSuspend overrides all route through
 * dispatch with a numeric key, and state records whether the call to d has already started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.belnevio.MME
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ua.Wj

internal class InMobileDispatchLambda(private val mme: MME, private val value: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before d is called and 1 after; any other value makes a resume throw.
     */
    private var state = 0

    // The operation is selected by the key reduced modulo a value computed at runtime
    fun dispatch(kind: Int, vararg args: Any?): Any? {
        return when (kind % (Wj.QL() xor 0x8ee9e2e1.toInt())) {
 3 -> dispatch(30244, args[0] as CoroutineScope, args[1] as Continuation<*>)
 4 -> (this.create(args[0], args[1] as Continuation<*>) as InMobileDispatchLambda).invokeSuspend(Result.success(Unit))
 5 -> {
 val res = args[0] as Result<Any?>
 when (state) {
 // Resumed after d suspended; getOrThrow rethrows a failure or returns d's result as the lambda's
 // result.
 1 -> {
 res.getOrThrow()
 }
 0 -> {
 res.getOrThrow()
 // Set before calling d so that a later resume takes the state-1 branch instead of calling d
 // again.
 state = 1
 val next = mme.inMobile.d(value, this)
 // Returning the suspension marker tells the caller to wait for a resume.
 if (next !== COROUTINE_SUSPENDED) next
 else COROUTINE_SUSPENDED
 }
 else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
 }
 }
 // A fresh instance with the same mme and value but the new completion, so each run has its own
 // state.
 2 -> InMobileDispatchLambda(mme, value, args[1] as Continuation<Any?>?)
 else -> null
 }
 }
    override fun invoke(scope: Any?, completion: Any?): Any? {
return dispatch(55083, scope, completion)
}
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
 return dispatch(2, receiver, completion) as Continuation<Unit>
 }
    public override fun invokeSuspend(res: Result<Any?>): Any? {
return dispatch(30245, res)
}
}
