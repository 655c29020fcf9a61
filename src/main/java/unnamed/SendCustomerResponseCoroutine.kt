package unnamed

import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEController

class SendCustomerResponseCoroutine(
    private val mme: MMEController,
    private val customerId: String,
    private val message: InAuthenticateMessage,
    private val requestId: String
) : suspend (f41) -> Any? {

    override suspend fun invoke(scope: f41): Any? {
        val priority = message.priority
        // Sends the message's own priority; the fourth argument is always null here.
        return mme.sendCustomerResponse(customerId, message, requestId, null, priority)
    }
}
