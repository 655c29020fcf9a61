/*
 * Validates its inputs, builds a response payload for an InAuthenticateMessage through the
 * controller, posts it to the server and parses the reply as a string-keyed map. Validation and
 * payload errors pass out unchanged, while a network or parsing failure is logged and rethrown as
 * InvalidResponseException.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belnevio.InAuthenticateMessage
import com.belnevio.InvalidParameterException
import com.belnevio.InvalidResponseException
import com.belnevio.MMEController
import kotlin.coroutines.cancellation.CancellationException

class SendCustomerResponseJob(
    private val message: InAuthenticateMessage,
    private val controller: MMEController,
    private val customResponse: String,
    private val serverUrl: String,
    private val sessionToken: String,
    private val requestId: String
) {
    @Throws(InvalidParameterException::class, InvalidResponseException::class)
    suspend fun send(): Map<String, Any> {
        // The checks run in order (custom response, confirmation ID, then server URL), and the
        // first empty one throws.
        if (customResponse.isEmpty()) {
            throw InvalidParameterException("The custom response message parameter is null or empty")
        }

        val confirmationID = message.confirmationID
        if (confirmationID == null || confirmationID.isEmpty()) {
            throw InvalidParameterException("InAuthenticateMessage is null or empty")
        }

        if (serverUrl.isEmpty()) {
            throw InvalidParameterException("ServerURL parameter is null or empty")
        }

        val payload = controller.inAuthenticate.createPayload(message, customResponse, sessionToken, requestId)
        return try {
            val responseBody = controller.network.post(payload, serverUrl)
            // The anonymous subclass keeps Map<String, Any> as a runtime type, which erasure would
            // otherwise lose.
            val typeToken = object : TypeToken<Map<String, Any>>() {}.type
            controller.serializer.fromJson(
                responseBody.decodeToString(),
                typeToken
            )

        } catch (e: CancellationException) {
            // Rethrown unchanged so that coroutine cancellation does not become a response error.
            throw e
        } catch (e: Exception) {
            Log2.logger.e("sendCustomerResponse", e)
            throw InvalidResponseException("Failed to send customer response payload: ${e.message}")
        }
    }
}
