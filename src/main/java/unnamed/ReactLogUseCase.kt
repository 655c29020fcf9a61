package unnamed

import au.com.jalreto.data.models.logs.SvDevice
import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.logs.SvLogBody
import au.com.jalreto.data.models.logs.SvLogEvent
import java.util.Date

/**
 * Saves the logs the React Native checkout sends, with the same log store the app's errors go to.
 */
class ReactLogUseCase(private val logErrorsUseCase: LogErrorsUseCase) {

    suspend fun execute(logs: Array<out SendLog>) {
        val device = SvDevice.getDevice()
        val svLogs = logs.map {
            SvLog(level = it.logLevel, event = SvLogEvent.create(it.logAction), at = Date(), body = SvLogBody(it.body, device))
        }
        logErrorsUseCase.logWriter(*svLogs.toTypedArray())
    }
}
