package unnamed

import au.com.jalreto.data.models.logs.SvLogLevel

/**
 * User sent an SUS Log
 * @param logLevel the current level of the log entry
 * @param logAction the name of the action that occurred
 * @param body a message related to the action
 */
data class SendLog(val logLevel: SvLogLevel, val logAction: String, val body: String) : LogEvent()
