/*
 * Builds a log payload through MME from the custom log, metadata and event type, and throws
 * InvalidParameterException when the custom log is null, before any payload is built.
 */
package unnamed

import com.belnevio.InvalidParameterException
import com.belnevio.MME
import com.belnevio.MMEConstants

class LogPayloadLambda2(
    private val customLog: Map<String, String?>?,
    private val mme: MME,
    private val metadata: Map<String, String?>?,
    private val eventType: MMEConstants.MLEventType
) {
    suspend operator fun invoke(): Any? {
        if (customLog == null) {
            throw InvalidParameterException("CustomLog parameter is null or empty")
        }
        return mme.generateLogPayload(customLog = customLog, metadata = metadata, eventType = eventType)
    }
}
