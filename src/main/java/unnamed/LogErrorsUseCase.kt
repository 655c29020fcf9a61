/*
 * Turns exceptions into SvLog entries, reports each to analytics and hands the whole batch to
 * SaveLogsUseCase. Each exception is kept as is when it is an app, network or logger error, and is
 * wrapped by the factory otherwise. The default entry uses the error title and the cause's escaped
 * stack trace; log info, when present, supplies the level, title and body instead.
 */
package unnamed

import android.text.Html
import au.com.jalreto.data.models.logs.SvDevice
import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.logs.SvLogBody
import au.com.jalreto.data.models.logs.SvLogEvent
import au.com.jalreto.data.models.logs.SvLogLevelError
import au.com.jalreto.domain.models.errors.SvErrorApp
import au.com.jalreto.domain.models.errors.SvErrorNetwork
import au.com.jalreto.domain.models.errors.SvLogger
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

class LogErrorsUseCase(
    val logWriter: SaveLogsUseCase,
    val svErrorFactory: ThrowableLoggerFactory,
    val analytics: Analytics
) : ArgumentHolder(
    CoroutineDispatchers.io
) {


    override suspend fun callSuspend(args: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val exceptions = args as Array<Exception>
        val logs = exceptions.map {
            val error = if (it is SvErrorApp || it is SvErrorNetwork || it is SvLogger) {
                it
            } else {
                svErrorFactory.get("", it)
            }
            val logInfo = error.logInfo
            val level = if (logInfo != null) logInfo.level else SvLogLevelError
            var event = SvLogEvent.create(
                error.title
            )
            val now = Date()
            val build = SvDevice.getDevice()
            val cause = error.cause
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            // With no cause the stack trace, and so the default body, is an empty string.
            if (cause != null) {
                cause.printStackTrace(printWriter)
            }
            val stackTrace = stringWriter.toString()
            var body = SvLogBody(Html.escapeHtml(stackTrace), build)
            // With logInfo, its title and HTML-escaped body replace the event and stack-trace body
            // built above; a null logInfo body becomes an empty string.
            if (logInfo != null) {
                events@ run {
                    SvLogEvent.create(logInfo.title).also { event = it }
                    SvLogBody(
                        logInfo.body?.let { text -> Html.escapeHtml(text) } ?: "", build
                    ).also { body = it }
                }
            }

            SvLog(
                level = level, event = event, at = now, body = body
            ).also {
                // Each log is tracked as it is built, so analytics receives every error before the
                // batch is handed to the writer.
                analytics.track(
                    EventAppError(it.event.eventName, it.body.body)
                )
            }
        }.toTypedArray()

        // All logs go to the writer in one vararg call, and its result becomes this use case's
        // result.
        return logWriter(*logs)
    }
}
