/*
 * Passes the app and device ids to the controller's pending-messages server call and returns its
 * result.
 */
package unnamed

import com.belnevio.MMEController

class PendingMessagesLambda(
        private val controller:MMEController,
        private val appId:String,
        private val deviceId:String
) {
  suspend operator fun invoke() =
    controller.getPendingMessagesFromServer(
            appId,
            deviceId
    )
}
