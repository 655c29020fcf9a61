/*
 * Coroutine body that hands the byte payload to the given MME's payload store and returns whatever
 * that call yields. label records whether the call has been made, so a resume after suspension
 * returns the store's result instead of calling it again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.belnevio.MME
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PayloadSuspendLambda(
    @JvmField val mme: MME,
    completion: Continuation<Any?>,
    @JvmField val payload: ByteArray
) : SuspendLambda(2, completion), Function2<LambdaScope, Continuation<Unit?>, Any?> {

    // State machine position: 0 before the payload call, 1 after resuming from it
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PayloadSuspendLambda(mme, completion as Continuation<Any?>, payload)
    }

    override fun invoke(scope: LambdaScope, completion: Continuation<Unit?>): Any? {
        return (create(scope, completion) as PayloadSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when {
            this.label == 0 -> {
                result.getOrThrow()
                val service: PayloadStore = mme.payloads
                // label is set before the call so that, if process suspends and later resumes this
                // continuation, the next pass takes the label 1 branch.
                this.label = 1
                return service.process(this.payload, this)
            }
            this.label == 1 -> {
                // Rethrows a failure from process, or returns its value as the lambda's result.
                return result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
