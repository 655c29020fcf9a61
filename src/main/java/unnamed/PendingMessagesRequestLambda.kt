/*
 * Invoking it asks MME to generate a pending-messages request for the stored message.
 */
package unnamed

import com.belnevio.MME

class PendingMessagesRequestLambda(val mme: MME,
                                   val message: String) {

    suspend operator fun invoke(): Any? {
        return mme.generatePendingMessagesRequest(message)
    }
}
