package unnamed

/**
 * What screens and view models call to report an event; Analytics implements it.
 */
interface AnalyticsTracker {
    fun track(event: EventParams)

    fun trackEvent(event: EventParams)

    fun logEvent(event: EventParams)

    fun trackEvent(eventName: String, parameters: Map<String, Any>?)
}
