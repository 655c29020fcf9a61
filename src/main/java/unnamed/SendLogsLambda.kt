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

    /** Set by the server-URL-and-pass-phrase form, which sends without a custom log. */
    private var withoutCustomLog = false

    /**
     * The form with a server URL and a pass phrase only: only the URL is checked, and the pass
     * phrase takes the place of serverKeysUrl; the other sendLogs options are passed as null.
     */
    constructor(controller: MMEController, serverURL: String?, passPhrase: String?) :
        this(null, controller, serverURL, passPhrase, null, null) {
        withoutCustomLog = true
    }

    suspend operator fun invoke(): Any? {
        // Both checks run before anything is sent; an empty value counts the same as null.
        if (logUrl == null || logUrl.isEmpty()) {
            throw InvalidParameterException("ServerURL parameter is null or empty")
        }
        if (withoutCustomLog) {
            return controller.sendLogs(logUrl, null, null, serverKeysUrl, null, null)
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
