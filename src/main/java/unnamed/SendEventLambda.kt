/*
 * Publishes a state update carrying the message, then turns the optional ids into a set through
 * the API helper. It starts the send through inMobile's dispatch and suspends until the send
 * completes, unless the send returns a result immediately.
 */
package unnamed

import com.belnevio.MMEConstants
import com.belnevio.MMEController
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SendEventLambda(
    private val eventType: MMEConstants.MLEventType,
    private val controller: MMEController,
    private val name: String,
    private val message: String,
    private val ids: List<String>?,
    private val extras: Map<String, String?>,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): Any? {
        controller.stateManager.dispatch(90735, MessageStateUpdate(message, 6))
        val inMobile = controller.inMobile
        // A null id list is treated as an empty set.
        val idSet = controller.apiHelper.parseLogs(ids ?: emptySet<String>())
        // The send call takes the continuation as its last argument
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            inMobile.dispatch(45383, *arrayOf(idSet, extras, name, params, eventType, continuation))
        }
    }
}
