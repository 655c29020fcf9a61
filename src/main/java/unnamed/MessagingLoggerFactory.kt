/*
 * Maps a CustomMessagingException to an SvLogger whose subtype follows the messaging model's mode.
 * It prefers the model's title and text over the given title and the exception message.
 */
package unnamed

import au.com.jalreto.domain.models.errors.SvErrorApp
import au.com.jalreto.domain.models.errors.SvErrorNetwork
import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.enums.MessageMode
import au.com.jalreto.exceptions.CustomMessagingException

/**
 * Converts a CustomMessagingException to a SvLogger instance.
 */
class MessagingLoggerFactory : SvLogger.Factory<Throwable> {
    override fun get(title: String, throwable: Throwable): SvLogger {
        // Any other Throwable makes this cast throw ClassCastException.
        val customException = throwable as CustomMessagingException
        val title = customException.messagingModel?.title ?: title
        val message = customException.messagingModel?.text ?: customException.message
        // Alert gives SvErrorApp and Toast gives SvErrorNetwork. Any other mode, or a null model,
        // gives a plain SvLogger, and no branch writes to the log.
        return when (customException.messagingModel?.mode) {
            MessageMode.Alert -> SvErrorApp(title = title, message = message, cause = customException, writeToLog = false)
            MessageMode.Toast -> SvErrorNetwork(title = title, message = message, cause = customException, writeToLog = false)
            else -> SvLogger(title = title, message = message, cause = customException, writeToLog = false)
        }
    }
}
