/*
 * Turns analytics tracking calls into log records saved through SaveLogsUseCase. The overrides
 * that receive event params forward them to writeLog with a type prefix, while trackEvent and
 * trackView do nothing. writeLog serialises the params to JSON with Gson and names the record from
 * the prefix plus the "tealium_event" param's value. It then launches the save on the background
 * dispatcher in AppScope.
 */
package unnamed

import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.logs.SvLogBody
import au.com.jalreto.data.models.logs.SvLogEvent
import au.com.jalreto.data.models.logs.SvLogLevelInfo
import com.google.gson.Gson
import java.util.Date

class AnalyticsLogger constructor(
    private val logWriteUseCase: SaveLogsUseCase,
) : AnalyticsTracker2() {

    override fun trackRegistrationSuccess(
        event: EventParams,
    ) {
        writeLog("kochava_event_", event.params)
    }

    override fun trackEventParams(
        event: EventParams,
    ) {
        writeLog("google_analytics_event_", event.params)
    }

    override fun trackEvent(
        eventName: String,
        properties: Map<String, Any>?,
    ) {
        // no-op
    }

    override fun trackAnalyticsEvent(event: AnalyticsEvent2) {
        writeLog("view_", event.params)
    }

    override fun trackView(viewName: String, properties: LinkedHashMap<String, Any>?) {
        // no-op
    }

    override fun logEventParams(event: EventParams) {
        writeLog("act_", event.params)
    }

    /**
     * Every write goes through this flag: while it is false, writeLog returns before building or
     * saving anything.
     */
    private val enabled = false

    /**
     * Example: type "view_" with a param keyed "tealium_event" whose value is "home" gives the
     * name "view_home". Null params or no such key give "Unknown event". Null params also give an
     * empty body string.
     */
    private fun writeLog(type: String, params: List<ParcelableKeyValue>?) {
        if (!enabled) {
            return
        }

        val paramsString = params?.let {
            Gson().toJson(it)
        }.orEmpty()

        val tag = params?.firstOrNull {
            it.key == "tealium_event"
        }

        val name = tag?.let {
            StringBuilder(type).append(it.value).toString()
        } ?: "Unknown event"

        val log = SvLog(
            level = SvLogLevelInfo,
            event = SvLogEvent.create(name),
            at = Date(),
            body = SvLogBody(paramsString),
        )

        // The save runs in a launched coroutine, so writeLog returns before the log is stored.
        CoroutineLauncher.launch(
            AppScope,
            CoroutineDispatchers.background,
            { logWriteUseCase(log) },
            2
        )
    }
}
