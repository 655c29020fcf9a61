/*
 * Implements a suspend lambda by hand that sends MME's pending payloads to an endpoint with the
 * given headers and force flag. create, invoke and invokeSuspend each call dispatch with a fixed
 * selector, and dispatch picks one of four branches from the reduced value. A branch that matches
 * none of them returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.belnevio.MME

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import ua.Wj
import kotlinx.coroutines.CoroutineScope

internal class SendPayloadsLambda(
    @JvmField val mme: MME,
    @JvmField val headers: Map<*, *>,
    @JvmField val forceSend: Boolean,
    @JvmField val endpoint: String,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    // Every entry point goes through here; the selector is reduced by a modulus computed at runtime
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        val branch = selector % (Wj.QL() xor 0x8ee9e2e1.toInt())
        val result: Any?
        when (branch) {
            2 -> {
                // Builds a fresh instance with the same endpoint, headers and flag and the given
                // continuation; args[0] is not used.
                val continuation = args[1] as Continuation<*>
                result = SendPayloadsLambda(mme, headers, forceSend, endpoint, continuation)
            }
            3 -> {
                // Re-enters dispatch with a fixed selector, passing the scope and continuation
                // through unchanged.
                result = dispatch(79924, args[0] as CoroutineScope, args[1] as Continuation<*>)
            }
            4 -> {
                // Creates a fresh instance and runs it from label 0.
                result = (create(args[0] as CoroutineScope, args[1] as Continuation<*>) as SendPayloadsLambda)
                    .invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val outcome = args[0] as Result<Any?>
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val payloads = MME.`access$getPayloads`(mme)
                        // The label is set before sending so that a resume lands in branch 1,
                        // which returns the send result or rethrows its failure; the direct result
                        // or COROUTINE_SUSPENDED goes back unchanged.
                        label = 1
                        var sent = payloads.send(endpoint, headers, forceSend, this)
                        if (sent === coroutineSuspended) {
                            sent = coroutineSuspended
                        }
                        result = sent
                    }
                    1 -> {
                        result = outcome.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> return null
        }
        return result
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatch(24842, value, completion) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return dispatch(1083, scope, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(86405, result)
    }
}
