package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Sends screen views and actions to the app's Tealium instance; the other kinds of event are
 * not Tealium's. Events carry their Tealium keys in their params.
 */
class TealiumReporter : AnalyticsTracker2() {

    /**
     * Saves the ids of the Tealium instance where other requests read them. The advertising id
     * comes from Play services; when it cannot be read the failure is logged and the id saved
     * empty.
     */
    suspend fun observe(
        context: Context,
        errorLogWriteUseCase: ErrorLogWriteUseCase,
        analyticsRepository: AnalyticsRepository,
    ) {
        val tealium = AnalyticsSingletons.tealium ?: return
        val advertisingId = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            errorLogWriteUseCase.callWithArgs(arrayOf(e))
            null
        }
        analyticsRepository.saveIds(tealium.sessionId, tealium.visitorId, advertisingId)
    }

    override fun trackEventParams(event: EventParams) {
    }

    override fun trackRegistrationSuccess(event: EventParams) {
    }

    override fun trackView(viewName: String, customParams: LinkedHashMap<String, Any>?) {
        val data = LinkedHashMap<String, Any?>(customParams.orEmpty())
        data["tealium_event"] = viewName
        data["tealium_event_type"] = "view"
        AnalyticsSingletons.tealium?.track(data)
    }

    override fun logEventParams(event: EventParams) {
        AnalyticsSingletons.tealium?.track(dataOf(event))
    }

    override fun trackEvent(eventName: String, parameters: Map<String, Any>?) {
        val data = LinkedHashMap<String, Any?>(parameters.orEmpty())
        data["tealium_event"] = eventName
        AnalyticsSingletons.tealium?.track(data)
    }

    override fun trackAnalyticsEvent(event: AnalyticsEvent2) {
        AnalyticsSingletons.tealium?.track(dataOf(event))
    }

    private fun dataOf(event: EventParams): Map<String, Any?> =
        event.params.mapNotNull { param -> param.key?.let { it to param.value } }.toMap()
}
