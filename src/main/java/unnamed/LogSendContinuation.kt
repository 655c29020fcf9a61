/*
 * Wraps one log upload: send rejects a null or empty server URL with InvalidParameterException,
 * then passes the logs, extras and tag to the controller's sendLogs with a null last argument.
 */
package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MMEController

class LogSendContinuation(
    private val serverUrl: String?,
    private val controller: MMEController,
    private val logs: List<String>,
    private val extras: Map<String?, String?>?,
    private val tag: String?
) {
    suspend fun send(): Any? {
        if (serverUrl.isNullOrEmpty()) {
            throw InvalidParameterException("ServerURL parameter is null or empty")
        }
        return controller.sendLogs(serverUrl, logs, extras as Map<String, String>?, tag, null)
    }
}
