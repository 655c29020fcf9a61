/*
 * The body runs as a two-state machine on label. The first resume calls client.invokeIndexed with
 * the event data and this continuation, and a later resume returns the delivered result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.belnevio.MMEConstants
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ua.Wj

/**
 * Suspend lambda that hands the events to the client; create, invoke and resume are all routed through [dispatch].
 */
internal class SendEventLambda2(
    val client: InMobileClient,
    val events: List<Any?>,
    val attributes: Map<String, Any?>,
    val eventName: String,
    val extras: Map<String, Any?>,
    val eventType: MMEConstants.MLEventType,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * State of the body: 0 before the client call, 1 after it.
     */
    var label: Int = 0

    /**
     * Selects the operation from the index: a new instance, invoke, create-and-resume or the coroutine body
     */
    fun dispatch(index: Int, vararg args: Any?): Any? {
        // The divisor comes from Wj.QL() at run time, so the branch each caller's index reaches
        // depends on that value.
        val branchIndex = index % (Wj.QL() xor 0x8ee9e2e1.toInt())
        return when (branchIndex) {
            2 -> {
                val completion = args[1] as Continuation<Any?>
                SendEventLambda2(client, events, attributes, eventName, extras, eventType, completion)
            }
            // Re-enters dispatch with another index and the same two arguments.
            3 -> dispatch(66964, args[0], args[1])
            // Builds a fresh instance through create and starts its body with a successful Unit
            // result.
            4 -> (create(args[0], args[1] as Continuation<*>) as SendEventLambda2).invokeSuspend(Result.success(Unit))
            5 -> {
                val result = args[0] as Result<Any?>
                when (label) {
                    0 -> {
                        // getOrThrow rethrows any failure passed in on this resume.
                        result.getOrThrow()
                        // label is advanced before the call, so the next resume lands in state 1.
                        label = 1
                        client.invokeIndexed(45383, arrayOf<Any?>(events, attributes, eventName, extras, eventType, this))
                    }
                    // Rethrows a failed resume, otherwise returns the delivered value.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> null
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatch(101522, value, completion) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return dispatch(12963, scope, completion)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(98285, result)
    }
}
