/*
 * Fans each analytics call out to every registered tracker, in the order their ids were first
 * added. Trackers are held in the public reporters map, keyed by each tracker's id and filled
 * through addReporter. push picks trackAnalyticsEvent or logEventParams by the event's runtime
 * type and then also calls trackEventParams, so each reporter receives two calls per pushed event.
 */
package unnamed

import java.util.LinkedHashMap

class CompositeReporter: AnalyticsTracker2() {
    /**
     * Keyed by tracker id, so at most one tracker per id receives events.
     */
    @JvmField
    val reporters = LinkedHashMap<String, AnalyticsTracker2>()

    override fun trackEventParams(event: EventParams) {
        for (reporter in reporters) {
            reporter.value.trackEventParams(event)
        }
    }

    override fun trackRegistrationSuccess(event: EventParams) {
        for (reporter in reporters) {
            reporter.value.trackRegistrationSuccess(event)
        }
    }

    override fun trackView(viewName: String, customParams: LinkedHashMap<String, Any>?) {
        for (reporter in reporters) {
            reporter.value.trackView(viewName, customParams)
        }
    }

    override fun logEventParams(event: EventParams) {
        for (reporter in reporters) {
            reporter.value.logEventParams(event)
        }
    }

    override fun trackEvent(eventName: String, parameters: Map<String, Any>?) {
        for (reporter in reporters) {
            reporter.value.trackEvent(eventName, parameters)
        }
    }

    override fun trackAnalyticsEvent(event: AnalyticsEvent2) {
        for (reporter in reporters) {
            reporter.value.trackAnalyticsEvent(event)
        }
    }

    /**
     * Hands the event to every reporter the way Analytics.track does.
     */
    fun push(event: EventParams) {
        // An AnalyticsEvent2 goes only to trackAnalyticsEvent, and any other EventParams goes only
        // to logEventParams.
        if (event is AnalyticsEvent2) {
            trackAnalyticsEvent(event)
        } else {
            logEventParams(event)
        }
        trackEventParams(event)
    }

    fun addReporter(reporter: AnalyticsTracker2) {
        // Adding a tracker whose id is already present replaces the old one but keeps the original
        // position in iteration order.
        reporters[reporter.id] = reporter
    }
}
