package unnamed

import com.kochava.tracker.events.Event
import com.kochava.tracker.events.EventType

/**
 * Sends registration success to Kochava, with the event's params as custom values; Kochava takes
 * no other event of the app.
 */
class KochavaReporter : AnalyticsTracker2() {
    override fun trackEventParams(event: EventParams) {
    }

    override fun trackRegistrationSuccess(event: EventParams) {
        val kochavaEvent = Event.buildWithEventType(EventType.REGISTRATION_COMPLETE)
        event.params.forEach { param ->
            param.key?.let { kochavaEvent.setCustomStringValue(it, param.value.toString()) }
        }
        kochavaEvent.send()
    }

    override fun trackView(viewName: String, customParams: LinkedHashMap<String, Any>?) {
    }

    override fun logEventParams(event: EventParams) {
    }

    override fun trackEvent(eventName: String, parameters: Map<String, Any>?) {
    }

    override fun trackAnalyticsEvent(event: AnalyticsEvent2) {
    }
}
