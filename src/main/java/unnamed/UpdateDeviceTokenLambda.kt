/*
 * Returns the controller's device-token update payload for the stored registration ID when
 * invoked.
 */
package unnamed

import com.belnevio.MME

class UpdateDeviceTokenLambda(private val controller: MME, private val registrationId: String) {
    suspend operator fun invoke(): Any? {
        return controller.generateUpdateDeviceTokenPayload(registrationId)
    }
}
