/*
 * Checks the log inputs, then sends them to a server through the controller.
 */
package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MMEController

class SendLogsAction(private val controller : MMEController) {
    suspend operator fun invoke(serverUrl: String?,customLog: Map<String?, Any>?,logType : String?): Any? {
        // A null or zero-length URL throws before anything is sent.
        if (serverUrl == null || serverUrl.length == 0) throw InvalidParameterException("ServerURL parameter is null or empty")
        // An empty map is rejected just like null.
        if (customLog.isNullOrEmpty()) throw InvalidParameterException("CustomLog parameter is null or empty")
        // The second argument is always an empty list.
        return controller.sendLogs(serverUrl, listOf(), customLog, logType)
    }
}
