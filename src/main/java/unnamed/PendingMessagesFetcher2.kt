/*
 * Asks the controller for pending server messages for a token, passing null as the second
 * argument.
 */
package unnamed

import com.belnevio.MMEController

internal suspend fun fetchPendingMessages(controller: MMEController, token: String) =
    controller.getPendingMessagesFromServer(token, null)
