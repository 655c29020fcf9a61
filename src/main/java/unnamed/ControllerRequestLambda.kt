/*
 * Processes the endpoint through the controller's authenticate step, posts that payload with the
 * token, then uploads the post result.
 */
package unnamed

import com.belnevio.MMEController

class ControllerRequestLambda(
    private val controller: MMEController,
    private val endpoint: String,
    private val token: String,
) {
    suspend fun dispatch() {
        val payload = controller.inAuthenticate.process(52923, endpoint)
        val result = controller.network.post(payload, token)
        controller.payloads.upload(result)
    }
}
