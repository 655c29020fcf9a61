/*
 * Runs a server payload through MME.handlePayload as a suspending call, refusing a null payload.
 */
package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MME
import kotlinx.coroutines.CoroutineScope

class PayloadHandlerLambda(private val mme: MME, private val payload: ByteArray?) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        if (payload == null) {
            // Only null is rejected here; an empty non-null array is still passed on.
            throw InvalidParameterException("The payload from the server is null or empty")
        } else {
            mme.handlePayload(payload)
        }
}
