/*
 * Builds the error reported for a RootException. It loads the localized root-detection title and
 * message and attaches them to the exception as a modal CtaMessageModel. It then returns an
 * SvErrorNetwork carrying the same text, marked for logging.
 */
package unnamed

import android.content.Context
import au.com.jalreto.R
import au.com.jalreto.data.models.logs.SvLogLevelInfo
import au.com.jalreto.domain.models.errors.LogInfo
import au.com.jalreto.domain.models.errors.SvErrorNetwork
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.domain.models.messaging.CtaMessageModel
import au.com.jalreto.enums.MessageMode
import au.com.jalreto.exceptions.RootException

/**
 * Converts a RootException to a displayable ErrorNetwork instance.
 */
class RootDetectionLoggerFactory(private val context: Context) : SvLogger.Factory<Throwable> {
    override fun get(title: String, throwable: Throwable): SvLogger {
        val rootException = throwable as RootException
        // The caller's title argument is ignored, and these resource strings replace it.
        val title = context.getString(R.string.root_detection_title)
        val message = context.getString(R.string.root_detection_message)
        // Mutates the passed exception, so later readers of its messagingModel see Modal mode and
        // these strings.
        rootException.messagingModel = CtaMessageModel(
            "",
            "GenericError",
            "Error",
            MessageMode.Modal,
            title,
            message,
            "",
            emptyList(),
            emptyList(),
            null
        )
        // Unlike MessagingLoggerFactory's results, this one is written to the log, tagged "Root
        // Detection" with SvLogLevelInfo and the exception's message.
        return SvErrorNetwork(
            title = title,
            message = message,
            cause = rootException,
            writeToLog = true,
            logInfo = LogInfo("Root Detection", SvLogLevelInfo, rootException.message)
        )
    }
}
