// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEController
import ua.KeyProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A resumable coroutine body that sends one customer response through the MMEController. label
 * records which step runs next, and the constructor arguments are kept so the copying branch of
 * dispatch can build a fresh instance with a new continuation.
 */
class SendCustomerResponseLambda(
    val message: InAuthenticateMessage,
    val controller: MMEController,
    val customerId: String?,
    val token: String?,
    val reference: String?,
    val priority: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // 0 before the first run, 1 once the request has been started
    var label = 0

    fun dispatch(
        selector: Int,
        vararg args: Any?
    ): Any? {

        // The branch is the remainder of selector modulo a divisor derived from KeyProvider.seed(). The
        // selector numbers below and in the overrides must map to the intended branches.
        return when (selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            // On label 0 the branch checks the incoming Result and sets label to 1 before starting
            // the send, so a later resume lands in the label 1 case. It returns whatever the start
            // returns, which is the suspension marker if the send suspended.
            5 -> {
                val result = args[0] as Result<*>
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // A priority passed to the constructor wins, and only a null one falls
                        // back to the message's own priority.
                        val resolvedPriority = this.priority ?: this.message.getPriority()
                        this.label = 1
                        val call: suspend () -> Any? = {
                            this.controller.sendCustomerResponse(
                                this.customerId,
                                this.message,
                                this.token,
                                this.reference,
                                resolvedPriority
                            )
                        }
                        // Passing this as the completion makes the send resume this object's
                        // invokeSuspend with its outcome when it suspends.
                        call.startCoroutineUninterceptedOrReturn(this)
                    }
                    // On resume, a failed send is rethrown here and a successful value becomes the
                    // lambda's result.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Builds a fresh instance for the scope and continuation and runs its first step
            // straight away.
            4 -> {
                val invoke = create(args[0] as TaskScope, args[1] as Continuation<*>) as SendCustomerResponseLambda
                invoke.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                // args[0], the scope, is not used; only the continuation is carried into the copy.
                val completionVal = args[1] as Continuation<Any?>?
                SendCustomerResponseLambda(
                    this.message,
                    this.controller,
                    this.customerId,
                    this.token,
                    this.reference,
                    this.priority,
                    completion = completionVal
                )
            }
            3 -> {
                this.dispatch(59404, args[0] as TaskScope, args[1] as Continuation<*>)
            }
            else -> {
                null
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatch(79922, value, completion) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return dispatch(10803, scope, completion)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(28085, result)
    }
}
