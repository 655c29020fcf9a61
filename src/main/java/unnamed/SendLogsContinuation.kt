/*
 * Checks the server URL, then passes the logs, headers, user id, extra info and event type to
 * controller.sendLogs and returns its result.
 */
package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MMEConstants
import com.belnevio.MMEController
import com.belnevio.MMELogData

suspend fun sendLogsToServer(
    controller: MMEController,
    serverURL: String?,
    logs: List<MMELogData>,
    headers: Map<String, String>?,
    userId: String?,
    additionalInfo: Map<String, String>?,
    eventType: MMEConstants.MLEventType
): Any? {
    // A null or empty URL throws InvalidParameterException before the controller is called.
    if (serverURL.isNullOrEmpty()) {
        throw InvalidParameterException("ServerURL parameter is null or empty")
    }
    return controller.sendLogs(serverURL, logs, headers, userId, additionalInfo, eventType)
}
