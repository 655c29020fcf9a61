/*
 * Sends logs through the controller after checking the server URL. A null or empty URL throws
 * InvalidParameterException before sendLogs is called.
 */
package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MMEController

class SendLogsLambda2(
    val controller: MMEController,
    val serverUrl: String?,
    val logs: List<Log>
) {

    suspend fun send(): Any? {
        if (serverUrl.isNullOrEmpty()) {
            throw InvalidParameterException("ServerURL parameter is null or empty")
        }

        return controller.sendLogs(serverUrl, logs)
    }
}
