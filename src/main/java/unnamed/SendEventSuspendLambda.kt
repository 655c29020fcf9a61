/*
 * Coroutine body that sends eventType through the controller's inMobile. create, invoke and
 * invokeSuspend all call dispatch, which takes the selector modulo a key from SelectorKey to pick
 * a case. label drives a two-step state machine: the first run starts the send, and a resumption
 * returns its outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.belnevio.MMEConstants
import com.belnevio.MMEController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import support.SelectorKey

internal class SendEventSuspendLambda(
    @JvmField val controller: MMEController,
    @JvmField val eventType: MMEConstants.MLEventType,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    // Every entry point comes through here; the selector reduced by the runtime key picks the operation
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return when (selector % (SelectorKey.raw() xor 0x8ee9e2e1.toInt())) {
            // Builds a fresh instance with the same controller and eventType, using args[1] as
            // completion; args[0] is ignored.
            2 -> SendEventSuspendLambda(controller, eventType, args[1] as Continuation<Any?>?)
            3 -> dispatch(85324, args[0] as CallerScope?, args[1] as Continuation<*>?)
            // Creates a fresh instance and starts it with a successful Unit result.
            4 -> (create(args[0] as CallerScope?, args[1] as Continuation<*>) as SendEventSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            5 -> {
                val outcome = args[0] as Result<Any?>
                // label is 0 on the first run and 1 once the send has been started; anything else
                // means resume came before invoke.
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val inMobile = MMEController.`access$getInMobile`(controller)
                        // label is set before the call, so a later resume lands in branch 1;
                        // inMobile's return value becomes this call's result.
                        label = 1
                        inMobile.dispatch(71283, eventType, this)
                    }
                    // On resumption the outcome's value is returned, and a failure is rethrown.
                    1 -> outcome.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> null
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatch(46442, value, completion) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return dispatch(28083, scope, completion)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(25925, result)
    }
}
