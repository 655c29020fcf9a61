package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MMEConstants
import com.belnevio.MMEController

class SendLogsLambda(private val type: MMEConstants.MLEventType?,
                     private val controller: MMEController,
                     private val logUrl: String?,
                     private val serverKeysUrl: String?,
                     private val customLog: Map<*, *>?,
                     private val metaData: Map<*, *>?) {

    suspend operator fun invoke(): Any? {
        // Both checks run before anything is sent; an empty value counts the same as null.
        if (logUrl == null || logUrl.isEmpty()) {
            throw InvalidParameterException("ServerURL parameter is null or empty")
        }
        if (customLog == null || customLog.isEmpty()) {
            throw InvalidParameterException("CustomLog parameter is null or empty")
        } else {
            // No attachments are ever sent; serverKeysUrl, metaData and type may be null and are
            // passed through.
            val attachments = emptyList<String>()
            return controller.sendLogs(logUrl, attachments, customLog, serverKeysUrl, metaData, type)
        }
    }
}
