/*
 * Sends a customer response for one message and request id and returns the controller's result.
 */
package unnamed

import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEController
import kotlinx.coroutines.CoroutineScope

class SendCustomerResponseCoroutine(
    private val mme: MMEController,
    private val customerId: String,
    private val message: InAuthenticateMessage,
    private val requestId: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The message's own priority is passed on, and the fourth argument is always null.
        val priority = message.priority
        return mme.sendCustomerResponse(customerId, message, requestId, null, priority)
    }
}
