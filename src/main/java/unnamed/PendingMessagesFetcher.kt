/*
 * Fetches pending messages for a device. It builds a payload through the authentication
 * dispatcher, sends it with the config, and parses the response into a map. The messages entry is
 * then deserialized into a list.
 */
package unnamed

import com.belnevio.InvalidResponseException
import com.belnevio.MMEController
import ua.Vz

class PendingMessagesFetcher(
    private val iMobileController: MMEController,
    private val deviceId: String,
    private val config: String
) {

    suspend fun fetch(): List<*>? {
        // Each cast throws ClassCastException if the controller returns another type.
        val payload = iMobileController.inAuthenticate.dispatch(87482, deviceId) as ByteArray
        val response = iMobileController.network.sendPayload(payload, config) as ByteArray
        val data = iMobileController.payloads.parsePayload(response) as Map<*, *>

        // A missing messages key throws InvalidResponseException. A present null value still
        // reaches the deserializer as the string "null".
        if (data.containsKey("messages")) {
            val messagesJson = data["messages"]

            val results = iMobileController.serializer.deserialize(
                messagesJson.toString(),
                Vz().type
            ) as List<*>?
            return results

        } else {
            throw InvalidResponseException("Failed to handle pending messages payload")
        }

    }
}
