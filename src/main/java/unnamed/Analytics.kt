package unnamed

/**
 * Hands every event to the reporters added at start-up, in the order they were added.
 */
open class Analytics : AnalyticsTracker {
    private val reporters = CompositeReporter()

    fun addReporter(reporter: AnalyticsTracker2) {
        reporters.addReporter(reporter)
    }

    /**
     * Screen views and actions go to their own reporter calls; every event also goes to
     * trackEventParams.
     */
    override fun track(event: EventParams) {
        if (event is AnalyticsEvent2) {
            reporters.trackAnalyticsEvent(event)
        } else {
            reporters.logEventParams(event)
        }
        reporters.trackEventParams(event)
    }

    /**
     * A conversion (registration success) for the attribution back end.
     */
    fun trackConversion(event: EventParams) {
        reporters.trackRegistrationSuccess(event)
    }

    override fun trackEvent(event: EventParams) {
        track(event)
    }

    override fun logEvent(event: EventParams) {
        track(event)
    }

    override fun trackEvent(eventName: String, parameters: Map<String, Any>?) {
        reporters.trackEvent(eventName, parameters)
    }
}
